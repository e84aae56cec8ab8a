/*
 * Wraps the languages list read from a language response.
 */
package com.torberio.scoop.data.remote.model.language;

import java.util.List;

public class LanguageResponse {
    public List<LanguageItem> languages;
}
