package app.io;

import checks.NullChecks;

import java.io.ByteArrayOutputStream;

public final class ExposedBufferStream extends ByteArrayOutputStream {
    public ExposedBufferStream() {
        super(8193);
    }

    public final byte[] getBuffer() {
        byte[] buffer = this.buf;
        NullChecks.checkExpression(buffer, "buf");
        return buffer;
    }
}
