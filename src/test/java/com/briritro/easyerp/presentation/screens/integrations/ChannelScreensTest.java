package com.briritro.easyerp.presentation.screens.integrations;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.data.model.integrations.ChannelType;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;
import com.briritro.easyerp.presentation.screens.integrations.details.ChannelDetailsFragment;
import com.briritro.easyerp.presentation.screens.integrations.details.magento.MagentoDetailsFragment;
import com.briritro.easyerp.presentation.screens.integrations.details.shopify.ShopifyDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.briritro.easyerp.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Channel lists and details, opened in home as the drawer and the list open them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {

    private HomeActivity_ home;

    @Before
    public void setUp() {
        StandIn.start();
        home = StandIn.home();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private RecyclerView openList(ChannelType type) {
        BaseFragment list = ChannelListFragment.builder().setChannelType(type).setItemLabel(type.name()).build();
        home.replaceFragmentWithTitle(list, type.name());
        StandIn.idleUntil(() -> list.getView() != null
                && ((RecyclerView) list.getView().findViewById(R.id.listRecycler)).getAdapter().getItemCount() > 0);
        return (RecyclerView) list.getView().findViewById(R.id.listRecycler);
    }

    /** The row at position, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    private static int statusIcon(RecyclerView list) {
        ImageView status = (ImageView) row(list, 0).findViewById(R.id.ivStatusConnected_VLIC);
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    private static Channel channel(String id) {
        return StandIn.server().gson.fromJson(StandIn.server().find("channels", id), Channel.class);
    }

    /** Opens a details fragment and waits until the stand-in's channel fills the field. */
    private View openDetails(BaseFragment details, int fieldId, String expected) {
        home.replaceFragment(details);
        StandIn.idleUntil(() -> details.getView() != null && expected.equals(text(details.getView(), fieldId)));
        return details.getView();
    }

    @Test
    public void aTypesListShowsItsChannels() {
        RecyclerView list = openList(ChannelType.SHOPIFY);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Shopify Gifts", text(row(list, 0), R.id.tvChannelName_VLIC));
        assertEquals("shopify", text(row(list, 1), R.id.tvChannelType_VLIC));
    }

    @Test
    public void wooDetailsShowTheChannel() {
        View view = openDetails(ChannelDetailsFragment.newBuilder().setChannel(channel("ch01")).build(),
                R.id.etBaseUrl_FCWD, "http://shop1.example.test/");
        assertEquals("Woo Main Store", text(view, R.id.tvChannel_VICH));
        assertEquals("13", text(view, R.id.tvOrdersValue_VICH));
        assertEquals("v2", text(view, R.id.etVersion_FCWD));
    }

    @Test
    public void magentoDetailsShowTheChannel() {
        View view = openDetails(MagentoDetailsFragment.builder().setChannel(channel("ch03")).build(),
                R.id.etUserName_FCMD, "key-3");
        assertEquals("secret-3", text(view, R.id.etApiPassword_FCMD));
        assertEquals(home.getString(R.string.connected), text(view, R.id.tvChannelStatus_VICH));
    }

    @Test
    public void shopifyDetailsShowTheChannel() {
        View view = openDetails(ShopifyDetailsFragment.builder().setChannel(channel("ch05")).build(),
                R.id.etApiKey_FCSD, "key-5");
        assertEquals("Shopify Gifts", text(view, R.id.etChannelName_FCSD));
        assertEquals(home.getString(R.string.disconnected), text(view, R.id.tvChannelStatus_VICH));
    }

    @Test
    public void connectingThenDisconnectingAnEtsyChannelShowsEachStateInTheList() {
        RecyclerView list = openList(ChannelType.ETSY);
        assertEquals(R.drawable.ic_disconnected, statusIcon(list));

        row(list, 0).performClick();
        StandIn.idleUntil(() -> home.findViewById(R.id.btnChangeConnection_MLAS) != null
                && home.findViewById(R.id.etShopName_FCED) != null
                && "EtsyHandmade".equals(text(home.findViewById(android.R.id.content), R.id.etShopName_FCED)));
        home.findViewById(R.id.btnChangeConnection_MLAS).performClick();
        StandIn.idleUntil(() -> StandIn.server().find("channels", "ch07").get("connected").getAsBoolean());
        StandIn.idleUntil(() -> statusIcon(list) == R.drawable.ic_connected);

        home.findViewById(R.id.btnChangeConnection_MLAS).performClick();
        StandIn.idleUntil(() -> !StandIn.server().find("channels", "ch07").get("connected").getAsBoolean());
        StandIn.idleUntil(() -> statusIcon(list) == R.drawable.ic_disconnected);
    }
}
