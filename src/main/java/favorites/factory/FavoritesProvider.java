/*
 * Creates a DAO bound to one FavoritesDatabase_Impl whenever invoked: kind 0 yields a
 * FavoritesDao_Impl and any other kind a FavoritesDaoRecord_Impl. Nothing is cached, so each
 * invoke returns a new object.
 */
package favorites.factory;

import de.syletec.ladeapp.features.favorites.impl.database.FavoritesDatabase_Impl;

import app.ui.dispatch.FavoritesDao;
import app.ui.dispatch.FavoritesDaoRecord;
import app.ui.dispatch.FavoritesDao_Impl;
import app.ui.dispatch.FavoritesDaoRecord_Impl;

import kotlin.jvm.functions.Function0;

public final class FavoritesProvider implements Function0 {
    // Selects which DAO invoke() creates.
    public final int kind;
    public final FavoritesDatabase_Impl database;

    public FavoritesProvider(FavoritesDatabase_Impl favoritesDatabase_Impl, int i) {
        this.kind = i;
        this.database = favoritesDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new FavoritesDao_Impl(this.database);
            // Any nonzero kind, including negative values, gets the record DAO.
            default:
                return new FavoritesDaoRecord_Impl(this.database);
        }
    }
}
