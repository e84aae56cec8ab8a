/*
 * Callback interface whose single method receives each ResultEvent delivered to it.
 */
package unnamed;

public interface ResultListener {
  void onResult(ResultEvent result);
}
