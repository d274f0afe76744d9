package com.syrotro.architecture.usecase;

/**
 * One piece of work with its request values; run by {@link UseCaseHandler}, it reports its
 * result through the callback it was given.
 *
 * @param <Q> the request values
 * @param <P> the response values
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    private Q requestValues;
    private UseCaseCallback<P> useCaseCallback;

    void setRequestValues(Q requestValues) {
        this.requestValues = requestValues;
    }

    void setUseCaseCallback(UseCaseCallback<P> useCaseCallback) {
        this.useCaseCallback = useCaseCallback;
    }

    /** Where the work reports; null when the caller asked for no result. */
    protected UseCaseCallback<P> getUseCaseCallback() {
        return useCaseCallback;
    }

    void run() {
        executeUseCase(requestValues);
    }

    protected abstract void executeUseCase(Q requestValues);

    /** Data passed to a use case. */
    public interface RequestValues {
    }

    /** Data a use case gives back. */
    public interface ResponseValue {
    }

    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError();
    }
}
