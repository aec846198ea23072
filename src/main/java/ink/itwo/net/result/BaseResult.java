package ink.itwo.net.result;

/**
 * Envelope of a server reply: the payload plus the rule telling success from failure.
 */
public abstract class BaseResult<T> {

    protected T data;

    public abstract boolean isSuccess();

    public abstract int errorCode();

    public abstract String errorMSG();
}
