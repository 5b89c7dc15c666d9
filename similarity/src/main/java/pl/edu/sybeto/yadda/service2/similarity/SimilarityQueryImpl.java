/*
 * Holds the parameters of one similarity query as a mutable bean: an identifier, the document to
 * compare, a minimal score, whether values should be returned, and a filter name. Each setter only
 * stores its argument, with no checks, so nulls and any float pass through unchanged.
 */
package pl.edu.sybeto.yadda.service2.similarity;

import java.io.Serializable;

public class SimilarityQueryImpl implements SimilarityQuery, Serializable {

    private static final long serialVersionUID = -3558193944439045607L;

    private String id;
    
    private SimilarityDocument document;
    
    /**
     * Stays 0.0f until set, because Java zero-initialises float fields.
     */
    private float minimalScore;
    
    /**
     * Stays false when setReturnValues is never called.
     */
    private boolean returnValues;
    
    /**
     * Stays null until set.
     */
    private String filterName;

    
    @Override
    public String getId() {
        return id;
    }

    
    public void setId(String id) {
        this.id = id;
    }

    
    @Override
    public SimilarityDocument getDocument() {
        return document;
    }

    
    public void setDocument(SimilarityDocument document) {
        this.document = document;
    }

    
    @Override
    public float getMinimalScore() {
        return minimalScore;
    }

    
    public void setMinimalScore(float minimalScore) {
        this.minimalScore = minimalScore;
    }

    
    @Override
    public boolean isReturnValues() {
        return returnValues;
    }

    
    public void setReturnValues(boolean returnValues) {
        this.returnValues = returnValues;
    }


    
    @Override
    public String getFilterName() {
        return filterName;
    }


    
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    
    
}
