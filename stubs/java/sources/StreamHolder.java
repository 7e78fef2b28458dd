// Stand-in for the PDF view library's stream source. The kind is the number its callers pass.
package sources;

import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;

public final class StreamHolder implements DocumentSource {
    private final InputStream stream;

    public StreamHolder(InputStream stream, int kind) {
        this.stream = stream;
    }

    @Override
    public PDDocument open() throws IOException {
        if (stream == null) {
            throw new IOException("no stream to read");
        }
        try (InputStream in = stream) {
            return Loader.loadPDF(new RandomAccessReadBuffer(in));
        }
    }
}
