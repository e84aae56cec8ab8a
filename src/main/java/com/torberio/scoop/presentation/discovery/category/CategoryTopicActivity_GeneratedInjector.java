/*
 * Declares one method that injects dependencies into a given CategoryTopicActivity.
 */
package com.torberio.scoop.presentation.discovery.category;

public interface CategoryTopicActivity_GeneratedInjector {
  void injectCategoryTopicActivity(CategoryTopicActivity categoryTopicActivity);
}
