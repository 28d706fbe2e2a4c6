package com.app.yardbook.di;

import static com.app.yardbook.testutil.DomainFixtures.filled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.yardbook.framework.property.network.PropertyEntityMapper;
import com.app.yardbook.framework.property.network.PropertyRetrofitDataSource;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.app.yardbook.framework.sync.HistoryItemEntityMapper;
import com.app.yardbook.framework.sync.HistoryItemRetrofitDataSource;
import com.app.yardbook.models.User;
import com.app.yardbook.testutil.TestServer;
import com.bribedor.data.property.PostPropertyMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.sync.HistoryItem;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The injected server client against the stub server: its calls carry the stored access token,
 * its Gson reads back the user JSON it writes, and the property calls of the sync (download a
 * page, delete) reach the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkModuleTest {

    private final NetworkModule module = new NetworkModule();
    private Gson gson;
    private YardbookApi api;

    @Before
    public void signIn() throws Exception {
        TestServer.start();
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.put("access_token", TestServer.accessToken());
        gson = module.provideGson();
        api = module.provideBribedorApi(module.provideRetrofit(module.provideOkHttpClient(),
                module.provideGsonConverterFactory(gson)));
    }

    @Test
    public void theSignedInUserIsFetchedAndItsStoredJsonReadsBack() {
        User user = api.getUser().blockingGet();
        assertEquals(TestServer.EMAIL, user.getEmail());

        User stored = gson.fromJson(gson.toJson(user), User.class);
        assertEquals(user.getRoleType(), stored.getRoleType());
        assertNotNull(stored.getCompanyCurrentTime());
        assertEquals(user.getCompanyCurrentTime(), stored.getCompanyCurrentTime());
    }

    @Test
    public void aPropertyDeletedBySyncIsReportedAsDeleted() {
        PropertyRetrofitDataSource properties = new PropertyRetrofitDataSource(api, new PropertyEntityMapper());
        Property created = properties.post(new PostPropertyMapSpecification(filled(new Property(0)))).blockingGet();
        List<Property> page = properties.query(new PaginationMapSpecification(1, 500, null)).blockingFirst();
        assertTrue(page.stream().anyMatch(property -> property.getId() == created.getId()));

        properties.delete(created.getId()).blockingAwait();

        MapSpecification deletedSince = new MapSpecification();
        deletedSince.put("object_type", "all_type");
        List<HistoryItem> deleted = new HistoryItemRetrofitDataSource(api, new HistoryItemEntityMapper())
                .query(deletedSince).blockingFirst();
        assertTrue(deleted.stream().anyMatch(item -> "Property".equals(item.getObjectName())
                && item.getObjectId() == created.getId()));
    }
}
