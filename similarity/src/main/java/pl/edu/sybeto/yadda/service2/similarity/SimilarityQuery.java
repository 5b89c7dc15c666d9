package pl.edu.sybeto.yadda.service2.similarity;

/**
 * Read-only view; SimilarityQueryImpl supplies a setter for each property.
 */
public interface SimilarityQuery {

    public String getId();
    
    public SimilarityDocument getDocument();
    
    public float getMinimalScore();
    
    public boolean isReturnValues();
    
    /**
     * gets name of similarity filter to be used.
     * @return name of similarity filter to be used
     */
    public String getFilterName();
}
