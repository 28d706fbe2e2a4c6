/*
 * Builds a note repository that joins a SQLite data source, with its cursor and content-values
 * mappers, to a Retrofit data source and a network-state provider. The database and API client
 * come from Injection. Each call creates a new repository, new data sources and new mappers.
 */
package com.app.yardbook.framework.note;

import android.content.Context;

import com.app.yardbook.Injection;
import com.app.yardbook.framework.note.network.NoteEntityMapper;
import com.app.yardbook.framework.note.network.NoteRetrofitRemoteDataSource;
import com.app.yardbook.framework.note.persistence.NoteContentValuesMapper;
import com.app.yardbook.framework.note.persistence.NoteCursorMapper;
import com.app.yardbook.framework.note.persistence.NoteSQLiteDataSource;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.note.NoteRepositoryImpl;

/**
 * Wiring for notes. Each call builds a new repository with its own data sources.
 */
public final class NoteInjection {

    private NoteInjection() { }

    /**
     * The Context is used only for the network-state provider.
     */
    public static NoteRepository getNoteRepository(Context context) {
        return new NoteRepositoryImpl(
                new NoteSQLiteDataSource(Injection.getSqLiteDatabase(),
                        new NoteCursorMapper(), new NoteContentValuesMapper()),
                new NoteRetrofitRemoteDataSource(Injection.getBribedorApi(), new NoteEntityMapper()),
                Injection.getNetworkStateProvider(context));
    }
}
