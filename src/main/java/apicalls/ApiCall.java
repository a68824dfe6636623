package apicalls;

/**
 * A call to run on a location client, with the key naming the method it stands for.
 */
public final class ApiCall {
    public final RemoteCall remoteCall;
    public final int methodKey;

    public ApiCall(RemoteCall remoteCall, int methodKey) {
        this.remoteCall = remoteCall;
        this.methodKey = methodKey;
    }

    public static final class Builder<A, R> {
        public RemoteCall remoteCall;
        public int methodKey;

        public final ApiCall build() {
            return new ApiCall(this.remoteCall, this.methodKey);
        }
    }
}
