/*
 * Builds a photo repository that joins a SQLite data source and its cursor and content-values
 * mappers to a Retrofit data source and a network-state provider. The database and API client come
 * from Injection. Each call makes a new repository, new data sources and new mappers.
 */
package com.app.yardbook.framework.photo;

import android.content.Context;

import com.app.yardbook.Injection;
import com.app.yardbook.framework.photo.network.PhotoEntityMapper;
import com.app.yardbook.framework.photo.network.PhotoRetrofitDataSource;
import com.app.yardbook.framework.photo.persistence.PhotoContentValuesMapper;
import com.app.yardbook.framework.photo.persistence.PhotoCursorMapper;
import com.app.yardbook.framework.photo.persistence.PhotoSQLDataSource;
import com.bribedor.data.photo.PhotoRepository;
import com.bribedor.data.photo.PhotoRepositoryImpl;

/**
 * Wiring for property photos. Each call builds a new repository with its own data sources.
 */
public final class PhotoInjection {

    private PhotoInjection() { }

    /**
     * The Context is used only for the network-state provider.
     */
    public static PhotoRepository providePhotoRepository(Context context) {
        return new PhotoRepositoryImpl(
                new PhotoSQLDataSource(Injection.getSqLiteDatabase(),
                        new PhotoCursorMapper(), new PhotoContentValuesMapper()),
                new PhotoRetrofitDataSource(Injection.getBribedorApi(), new PhotoEntityMapper()),
                Injection.getNetworkStateProvider(context));
    }
}
