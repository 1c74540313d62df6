/*
 * Builds RecentViewModel instances around one CacheStore for a ViewModelProvider.
 */
package app.dialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class RecentViewModelFactory implements ViewModelProvider.Factory {

    public final CacheStore dataRepo;

    public RecentViewModelFactory(CacheStore dataRepo) {
        this.dataRepo = dataRepo;
    }

    @Override
    public final ViewModel create(Class cls) {
        // isAssignableFrom accepts RecentViewModel or any of its supertypes, such as ViewModel;
        // any other class throws IllegalArgumentException.
        if (cls.isAssignableFrom(RecentViewModel.class)) {
            return new RecentViewModel(dataRepo);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
