/*
 * Writes a fully populated similarity query to a byte array with ObjectOutputStream. It reads the
 * query back and checks that each setting survived.
 */
package pl.edu.sybeto.yadda.service2.similarity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * A similarity query survives Java serialization.
 *
 */
public class SimilarityQueryImplTest {

    @Test
    public void queryWithDocumentSurvivesSerialization() throws Exception {
        SimilarityQueryImpl query = new SimilarityQueryImpl();
        query.setId("q1");
        // The base SimilarityDocument is Serializable, so a query holding it can be written
        // without error.
        query.setDocument(new SimilarityDocument());
        query.setMinimalScore(0.75f);
        query.setReturnValues(true);
        query.setFilterName("articles");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(query);
        // Closing the stream flushes buffered data before toByteArray takes the bytes.
        out.close();

        SimilarityQuery read = (SimilarityQuery) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals("q1", read.getId());
        // The read document must have exactly the base class, not merely be non-null.
        assertEquals(SimilarityDocument.class, read.getDocument().getClass());
        // A delta of 0 demands exact equality, which holds because 0.75 is exact in binary
        // floating point.
        assertEquals(0.75f, read.getMinimalScore(), 0f);
        assertTrue(read.isReturnValues());
        assertEquals("articles", read.getFilterName());
    }
}
