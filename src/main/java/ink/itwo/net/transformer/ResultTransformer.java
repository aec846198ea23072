package ink.itwo.net.transformer;

import ink.itwo.net.exception.ServiceException;
import ink.itwo.net.result.BaseResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Turns a reply envelope that is not a success into an error; everything else passes through.
 */
public class ResultTransformer {

    /**
     * T is the item type of the stream, kept unchanged (envelopes and plain items alike).
     */
    public static <T> ObservableTransformer<T, T> handleResult() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.map(item -> {
                    if (item instanceof BaseResult && !((BaseResult<?>) item).isSuccess()) {
                        BaseResult<?> result = (BaseResult<?>) item;
                        throw new ServiceException(result.errorCode(), result.errorMSG());
                    }
                    return item;
                });
            }
        };
    }
}
