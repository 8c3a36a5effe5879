/*
 * Builds TrackFilterState objects for dependency injection. create wraps the provider, and each
 * get() asks it for a repository and builds a fresh state. Two get() calls therefore give two
 * states, each with its own current filter and observers.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import base.app.ui.track.settings.CategoryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Nothing is cached: each get() builds a new filter state with the repository the provider returns
 * at that moment.
 */
public final class TrackFilterStateFactory implements Factory<TrackFilterState> {
	private final Provider<CategoryRepository> repositoryProvider;

	public TrackFilterStateFactory(Provider<CategoryRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	public static Factory<TrackFilterState> create(Provider<CategoryRepository> repositoryProvider) {
        return new TrackFilterStateFactory(repositoryProvider);
    }
    @Override
    public TrackFilterState get() {
        return new TrackFilterState(repositoryProvider.get());
    }

}
