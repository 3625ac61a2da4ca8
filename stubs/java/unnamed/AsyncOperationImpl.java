// Stand-in for the gms Task implementation.
package unnamed;

public abstract class AsyncOperationImpl<T> implements AsyncOperation<T> {
    public boolean canceled;
}
