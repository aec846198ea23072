package ink.itwo.net.exception;

/**
 * The server answered, but with a failure code (errorCode) and message (errorMSG).
 */
public class ServiceException extends BaseException {

    public ServiceException(int retCode, String message) {
        super(retCode, message);
    }
}
