/*
 * Checks the property calls the sync makes against the stub test server. A property is posted,
 * looked up in the listing the server returns, then deleted. The history listing must then carry
 * an entry for that property's id, which is how a delete is passed on to other devices. The server
 * is started and the access token is stored in Hawk before the API is built, because the requests
 * need both.
 */
package com.app.yardbook.framework.property.network;

import static com.app.yardbook.testutil.DomainFixtures.filled;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.yardbook.di.NetworkModule;
import com.app.yardbook.di.NetworkModule_ProvideBribedorApiFactory;
import com.app.yardbook.di.NetworkModule_ProvideGsonConverterFactoryFactory;
import com.app.yardbook.di.NetworkModule_ProvideGsonFactory;
import com.app.yardbook.di.NetworkModule_ProvideOkHttpClientFactory;
import com.app.yardbook.di.NetworkModule_ProvideRetrofitFactory;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.app.yardbook.framework.sync.HistoryItemEntityMapper;
import com.app.yardbook.framework.sync.HistoryItemRetrofitDataSource;
import com.app.yardbook.testutil.TestServer;
import com.bribedor.data.property.PostPropertyMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.sync.HistoryItem;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The sync's property calls against the stub server: a property is posted and found in the list
 * download, and the delete the sync sends for a property marked DELETED reaches the server, which
 * then reports it to other devices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PropertyRetrofitDataSourceTest {

    /**
     * Builds the Retrofit API by hand from the generated NetworkModule factories, in the same
     * order Dagger would use. Gson feeds the converter factory, and the converter factory and
     * OkHttp client feed Retrofit, which creates the API. Each call builds a new graph, so nothing
     * is shared between tests through it.
     */
    private static YardbookApi api() {
        NetworkModule module = new NetworkModule();
        return NetworkModule_ProvideBribedorApiFactory.create(module, NetworkModule_ProvideRetrofitFactory.create(module,
                NetworkModule_ProvideOkHttpClientFactory.create(module),
                NetworkModule_ProvideGsonConverterFactoryFactory.create(module, NetworkModule_ProvideGsonFactory.create(module))))
                .get();
    }

    @Test
    public void aPropertyDeletedBySyncIsReportedAsDeleted() throws Exception {
        TestServer.start();
        // Hawk is a process-wide store, so it is only initialised when no earlier test in the same
        // run has already built it.
        if (!Hawk.isBuilt()) {
            Hawk.init(RuntimeEnvironment.getApplication()).build();
        }
        // The token must be in Hawk before any request is sent, because the server expects the
        // signed-in user's token.
        Hawk.put("access_token", TestServer.accessToken());
        YardbookApi api = api();
        PropertyRetrofitDataSource properties = new PropertyRetrofitDataSource(api, new PropertyEntityMapper());

        Property created = properties.post(new PostPropertyMapSpecification(filled(new Property(0)))).blockingGet();
        // blockingFirst takes only the first emission of the listing, so the created id has to
        // appear on that first page.
        List<Property> page = properties.query(new PaginationMapSpecification(1, 500, null)).blockingFirst();
        assertTrue(page.stream().anyMatch(property -> property.getId() == created.getId()));

        // blockingAwait returns once the delete has completed and rethrows any failure, so the
        // history query below runs only after the server has handled the delete.
        properties.delete(created.getId()).blockingAwait();

        // With "object_type" set to "all_type" the history query is not narrowed to one kind of
        // object. The assertion then picks out the entry by the name "Property" and the created
        // id.
        MapSpecification deletedSince = new MapSpecification();
        deletedSince.put("object_type", "all_type");
        List<HistoryItem> deleted = new HistoryItemRetrofitDataSource(api, new HistoryItemEntityMapper())
                .query(deletedSince).blockingFirst();
        assertTrue(deleted.stream().anyMatch(item -> "Property".equals(item.getObjectName())
                && item.getObjectId() == created.getId()));
    }
}
