package com.torberio.scoop.presentation.reader.viewModel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torberio.scoop.data.repository.bookConfiguration.BookConfigurationRepository;
import com.torberio.scoop.data.repository.reader.bookmark.BookmarkRepository;
import com.torberio.scoop.data.repository.reader.highlightAndNote.HighlightAndNoteRepository;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a ReaderCoreViewModel from seven providers. The constructor only stores the providers and
 * resolves nothing. Every get() asks each provider again, so whether an instance is shared or new
 * is decided by the providers, not here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReaderCoreViewModel_Factory implements Factory<ReaderCoreViewModel> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<HighlightAndNoteRepository> highlightAndNoteRepositoryProvider;

  private final Provider<ItemLibraryRepository> itemLibraryRepositoryProvider;

  private final Provider<BookConfigurationRepository> bookConfigurationRepositoryProvider;

  private final Provider<UserPreferences> userPrefProvider;

  private final Provider<Application> appProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public ReaderCoreViewModel_Factory(Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<HighlightAndNoteRepository> highlightAndNoteRepositoryProvider,
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider,
      Provider<BookConfigurationRepository> bookConfigurationRepositoryProvider,
      Provider<UserPreferences> userPrefProvider, Provider<Application> appProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.highlightAndNoteRepositoryProvider = highlightAndNoteRepositoryProvider;
    this.itemLibraryRepositoryProvider = itemLibraryRepositoryProvider;
    this.bookConfigurationRepositoryProvider = bookConfigurationRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.appProvider = appProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ReaderCoreViewModel get() {
    // Providers are read in constructor-parameter order. All seven types are distinct, so a wrong
    // order fails to compile rather than silently passing one repository in place of another.
    return newInstance(bookmarkRepositoryProvider.get(), highlightAndNoteRepositoryProvider.get(), itemLibraryRepositoryProvider.get(), bookConfigurationRepositoryProvider.get(), userPrefProvider.get(), appProvider.get(), stateProvider.get());
  }

  // Static shorthand for the constructor, taking the same seven providers in the same order.
  public static ReaderCoreViewModel_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<HighlightAndNoteRepository> highlightAndNoteRepositoryProvider,
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider,
      Provider<BookConfigurationRepository> bookConfigurationRepositoryProvider,
      Provider<UserPreferences> userPrefProvider, Provider<Application> appProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new ReaderCoreViewModel_Factory(bookmarkRepositoryProvider, highlightAndNoteRepositoryProvider, itemLibraryRepositoryProvider, bookConfigurationRepositoryProvider, userPrefProvider, appProvider, stateProvider);
  }

  // Builds the view model straight from ready-made dependencies, for example hand-made ones in a
  // test. Argument order mirrors the ReaderCoreViewModel constructor, and adding a constructor
  // parameter means updating this method, get(), create() and the constructor together.
  public static ReaderCoreViewModel newInstance(BookmarkRepository bookmarkRepository,
      HighlightAndNoteRepository highlightAndNoteRepository,
      ItemLibraryRepository itemLibraryRepository,
      BookConfigurationRepository bookConfigurationRepository,
      UserPreferences userPref, Application app, SavedStateHandle state) {
    return new ReaderCoreViewModel(bookmarkRepository, highlightAndNoteRepository, itemLibraryRepository, bookConfigurationRepository, userPref, app, state);
  }
}
