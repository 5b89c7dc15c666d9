/*
 * Extends SimilarityDocument with a settable Reader that supplies the document's text as a
 * character stream.
 */
package pl.edu.sybeto.yadda.service2.similarity;

import java.io.Reader;

public class ReadableTextSimilarityDocument extends SimilarityDocument {

    private static final long serialVersionUID = -9005874783309863573L;

    private Reader textReader;

    
    public Reader getTextReader() {
        return textReader;
    }

    
    /**
     * The reader is stored as given and not read here, so any later reader of it consumes the same
     * stream.
     */
    public void setTextReader(Reader textReader) {
        this.textReader = textReader;
    }

    

}
