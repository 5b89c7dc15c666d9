package pl.edu.sybeto.yadda.service2.similarity;

import java.io.Serializable;

/**
 * Base of the documents that a similarity query searches for things
 * similar to.
 *
 */
public class SimilarityDocument implements Serializable {

    private static final long serialVersionUID = 1L;
}
