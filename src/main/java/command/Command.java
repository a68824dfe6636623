package command;

public enum Command {
    STOP(new byte[]{1, 112}),
    LOAD(new byte[]{2, 112}),
    UNLOAD(new byte[]{4, 112}),
    REGISTER(new byte[]{4});

    public final byte[] bytes;

    Command(byte[] bytes) {
        this.bytes = bytes;
    }
}
