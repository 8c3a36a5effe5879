package belmevo.app.ui.track.page.trackmain.viewmodel;

import base.app.ui.track.settings.CategoryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Nothing is cached: each get() builds a new view model with the repository the provider returns
 * at that moment.
 */
public final class TrackMainViewModelFactory implements Factory<TrackMainViewModel2> {
	private final Provider<CategoryRepository> repositoryProvider;

	public TrackMainViewModelFactory(Provider<CategoryRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	public static Factory<TrackMainViewModel2> create(Provider<CategoryRepository> repositoryProvider) {
        return new TrackMainViewModelFactory(repositoryProvider);
    }
    @Override
    public TrackMainViewModel2 get() {
        TrackMainViewModel2 trackMainViewModel = new TrackMainViewModel2(repositoryProvider.get());
        return trackMainViewModel;
    }

}
