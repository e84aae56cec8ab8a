/*
 * Tags a load outcome as failure, success, or success with empty data; toString labels them Error,
 * Success and SuccessEmpty.
 */
package unnamed

public sealed class LoadResult3 {
  public data class LoadError(public val error: Throwable) : LoadResult3() {
    override fun toString(): String = "Error(error=$error)"
  }

  public data class LoadSuccess(val data: Any?) : LoadResult3() {
    override fun toString(): String = "Success(data=$data)"
  }

  public data class LoadSuccessEmpty(val data: Any?) : LoadResult3() {
    override fun toString(): String = "SuccessEmpty(data=$data)"
  }
}
