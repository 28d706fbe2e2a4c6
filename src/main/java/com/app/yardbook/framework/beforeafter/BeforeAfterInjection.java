/*
 * Assembles the before/after photo repository from a SQLite source, a Retrofit source and a
 * network-state provider, which the repository receives in that order. The SQLite source pairs a
 * cursor mapper for reading rows with a content-values mapper for writing them. The Retrofit
 * source maps server entities with BeforeAfterPhotoEntityMapper.
 */
package com.app.yardbook.framework.beforeafter;

import android.content.Context;

import com.app.yardbook.Injection;
import com.app.yardbook.framework.beforeafter.network.BeforeAfterPhotoEntityMapper;
import com.app.yardbook.framework.beforeafter.network.BeforeAfterPhotoRetrofitDataSource;
import com.app.yardbook.framework.beforeafter.persistence.BeforeAfterPhotoContentValuesMapper;
import com.app.yardbook.framework.beforeafter.persistence.BeforeAfterPhotoCursorMapper;
import com.app.yardbook.framework.beforeafter.persistence.BeforeAfterPhotoSQLiteDataSource;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepository;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepositoryImpl;

/**
 * Wiring for before/after photos. Each call builds a new repository with its own data sources.
 */
public final class BeforeAfterInjection {

    private BeforeAfterInjection() { }

    public static BeforeAfterPhotoRepository provideBeforeAfterPhotoRepository(Context context) {
        // Only the network-state provider uses the given Context; the database and the API come
        // from Injection's own getters.
        return new BeforeAfterPhotoRepositoryImpl(
                new BeforeAfterPhotoSQLiteDataSource(Injection.getSqLiteDatabase(),
                        new BeforeAfterPhotoCursorMapper(), new BeforeAfterPhotoContentValuesMapper()),
                new BeforeAfterPhotoRetrofitDataSource(Injection.getBribedorApi(), new BeforeAfterPhotoEntityMapper()),
                Injection.getNetworkStateProvider(context));
    }
}
