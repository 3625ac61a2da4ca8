/*
 * Declares three separate yes/no status queries: loading, finished and available.
 */
package unnamed;

public interface StateQuery {

    boolean isLoading();

    boolean isFinished();

    boolean isAvailable();
}
