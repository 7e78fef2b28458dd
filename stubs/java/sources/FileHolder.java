// Stand-in for the PDF view library's file source. The kind is the number its callers pass.
package sources;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

public final class FileHolder implements DocumentSource {
    private final File file;

    public FileHolder(File file, int kind) {
        this.file = file;
    }

    @Override
    public PDDocument open() throws IOException {
        return Loader.loadPDF(file);
    }
}
