// Stand-in for the gms Task.
package unnamed;

public interface AsyncOperation<T> {
    boolean isSuccessful();
}
