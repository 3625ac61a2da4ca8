/*
 * Sends a byte array down a stream as a 4-byte big-endian length followed by the bytes, so the
 * reader can read the int first and then exactly that many bytes. An IOException is logged and
 * reported to the crash reporter, and the stream is closed whether or not the write worked.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PipeDataWriter implements Runnable {
    public final OutputStream outputStream;
    public final byte[] data;

    public PipeDataWriter(OutputStream outputStream, byte[] data) {
        this.outputStream = outputStream;
        this.data = data;
    }

    @Override
    public final void run() {
        OutputStream outputStream = this.outputStream;
        byte[] data = this.data;
        DataOutputStream dataOutputStream = null;
        try {
            dataOutputStream = new DataOutputStream(outputStream);
            // A null data array throws NullPointerException here, which is not caught, though the
            // finally block still closes the stream.
            dataOutputStream.writeInt(data.length);
            dataOutputStream.write(data);
        } catch (IOException e) {
            ParcelUtils.logError("Error transporting the ad response", e);
            SdkEnvironment environment = AdServices.instance.environment;
            CrashReporter.getInstance(environment.context, environment.versionInfo).report(e, "LargeParcelTeleporter.pipeData.1");
        } finally {
            // Close the wrapper if it was created, otherwise the raw stream
            if (dataOutputStream == null) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            } else {
                try {
                    // Closing the DataOutputStream also closes the wrapped stream; close failures
                    // on either path are ignored.
                    dataOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
