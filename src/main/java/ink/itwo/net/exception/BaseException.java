package ink.itwo.net.exception;

/**
 * An error that carries the code of the failed request.
 */
public class BaseException extends RuntimeException {

    private final int retCode;

    public BaseException(int retCode, String message) {
        super(message);
        this.retCode = retCode;
    }

    public int getRetCode() {
        return retCode;
    }
}
