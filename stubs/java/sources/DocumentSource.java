// Stand-in for the PDF view library's document source.
package sources;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;

public interface DocumentSource {
    PDDocument open() throws IOException;
}
