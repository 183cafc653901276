/*
 * Builds app-level objects through one shared factory whose case is fixed at construction.
 * IntentResolver simply holds five collaborators handed to its constructor. Its nested
 * MetroFactory stores an integer selector and four providers. Each invoke call reads the selector,
 * calls the four providers, casts their results to the types that case needs, null-checks some of
 * them and returns a newly constructed object; case 0 yields the IntentResolver itself. Each
 * constructor and create method places its arguments into the provider fields in its own order,
 * and that order has to match the casts of the case it selects, or invoke throws
 * ClassCastException.
 */
package io.element.android.appnav.intent;

import android.content.Context;

import androidx.appcompat.widget.TooltipPopup;
import androidx.collection.internal.LockHolder;
import androidx.webkit.internal.AssetHelper;

import coil3.ImageLoader;
import coil3.request.OneShotDisposable;

import com.abovevacant.epitaph.core.Cause;
import com.caverock.androidsvg.SVG;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.DelegateFactory;
import dev.zacsweers.metro.internal.DoubleCheck;
import dev.zacsweers.metro.internal.Factory;
import dev.zacsweers.metro.internal.InstanceFactory;
import dev.zacsweers.metro.internal.SetFactory;

import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.features.call.impl.utils.DefaultCallWidgetProvider;
import io.element.android.features.callnative.impl.DefaultNativeCallEntryPoint;
import io.element.android.features.home.impl.search.GlobalSearchPresenter;
import io.element.android.features.invite.impl.DefaultAcceptInvite;
import io.element.android.features.invite.impl.DefaultSeenInvitesStore;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom;
import io.element.android.features.lockscreen.impl.LockScreenConfig;
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager;
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinPresenter;
import io.element.android.features.login.impl.DefaultLoginEntryPoint;
import io.element.android.features.login.impl.DefaultLoginIntentResolver;
import io.element.android.features.login.impl.accountprovider.SaveAccountProviderToHistory;
import io.element.android.features.login.impl.localnetwork.LocalNetworkPermissionGate;
import io.element.android.features.login.impl.login.LoginModePresenter;
import io.element.android.features.logout.impl.DefaultLogoutUseCase;
import io.element.android.features.messages.impl.timeline.TimelineController;
import io.element.android.features.preferences.impl.labs.LabsPresenter;
import io.element.android.features.roomdetails.impl.di.RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1;
import io.element.android.features.share.api.OnSharedData;
import io.element.android.features.share.impl.DefaultOnSharedData;
import io.element.android.features.share.impl.DefaultShareDataSender;
import io.element.android.features.share.impl.DefaultShareEntryPoint;
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper;
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter;
import io.element.android.libraries.architecture.AsyncAction;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter;
import io.element.android.libraries.di.identifiers.SentryDsn;
import io.element.android.libraries.matrix.api.MatrixClientProvider;
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.api.room.join.JoinRoom;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService;
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.matrix.impl.timeline.RustTimeline;
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProviderFactory;
import io.element.android.libraries.mediaupload.impl.VideoCompressor;
import io.element.android.libraries.mediaviewer.impl.datasource.MediaItemsPostProcessor;
import io.element.android.libraries.mediaviewer.impl.datasource.MediaTimeline;
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaGalleryDataSource;
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaItemsFactory;
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow;
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser;
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore;
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory;
import io.element.android.libraries.push.impl.history.DefaultPushHistoryService;
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl;
import io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider;
import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader;
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager;
import io.element.android.libraries.push.impl.notifications.NotificationActionIds;
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator;
import io.element.android.libraries.push.impl.store.DefaultPushDataStore;
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushApiFactory;
import io.element.android.libraries.pushproviders.unifiedpush.troubleshoot.UnifiedPushMatrixGatewayTest;
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore;
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver;
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteState;
import io.element.android.libraries.voiceplayer.impl.DefaultVoiceMessagePresenterFactory;
import io.element.android.libraries.voicerecorder.impl.audio.DefaultEncoder;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.analytics.impl.DefaultAnalyticsService;
import io.element.android.services.analytics.impl.DefaultScreenTracker;
import io.element.android.services.analyticsproviders.sentry.SentryAnalyticsProvider;
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder;
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService;
import io.element.android.services.toolbox.api.systemclock.SystemClock;
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider;
import io.element.android.x.intent.DefaultIntentProvider;
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider;
import io.sentry.CombinedScopeView;
import io.sentry.FeedbackApi;
import io.sentry.RequestDetails;
import io.sentry.SamplingContext;

import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.DispatcherHolder;
import okhttp3.RequestBuilderHolder;

import kotlinx.collections.immutable.ExtensionsKt;

/**
 * Turns the intents the app receives into the places they open: built from the deep-link parser,
 * the login-link resolver, the OAuth redirect resolver, the permalink parser and the intent
 * context.
 */
public final class IntentResolver {
    /**
     * Set once by the constructor and never reassigned; when case 0 of MetroFactory builds this
     * class, this value is a fresh Cause made there rather than one taken from a provider.
     */
    public final Cause deeplinkParser;
    /**
     * In case 0 this comes from the factory's loginIntentResolver slot, cast from a
     * DefaultLoginEntryPoint.MetroFactory result and passed in without a null check.
     */
    public final DefaultLoginIntentResolver loginIntentResolver;
    /**
     * In case 0 this is the FeedbackApi produced by the
     * DefaultOAuthRedirectUrlProvider.MetroFactory held in the oAuthIntentResolver slot, also
     * stored unchecked.
     */
    public final FeedbackApi oAuthIntentResolver;
    /**
     * The one argument case 0 null-checks before construction, so an IntentResolver built by that
     * case always has a non-null parser here.
     */
    public final DefaultPermalinkParser permalinkParser;
    /**
     * In case 0 this comes from the DefaultKnockRoom.MetroFactory in the shareIntentHandler slot.
     */
    public final AssetHelper intentContext;

    /**
     * Stores the five references exactly as given with no checks of its own; any null guarding is
     * left to the caller.
     */
    public IntentResolver(Cause deeplinkParser, DefaultLoginIntentResolver loginIntentResolver,
            FeedbackApi oAuthIntentResolver, DefaultPermalinkParser permalinkParser, AssetHelper intentContext) {
        this.deeplinkParser = deeplinkParser;
        this.loginIntentResolver = loginIntentResolver;
        this.oAuthIntentResolver = oAuthIntentResolver;
        this.permalinkParser = permalinkParser;
        this.intentContext = intentContext;
    }

// Shared factory: the class id selects which binding is built from the four providers.
public static final class MetroFactory implements Factory<Object> {
    /**
     * Selector read once at the top of invoke: 0 through 18 pick a matching case, and any other
     * value runs the default branch that builds SentryAnalyticsProvider. It is final, so one
     * factory instance always builds the same kind of object.
     */
    public final int $r8$classId;
    /**
     * The four provider slots keep the same names in every case, but what each holds depends on
     * the selector; for example permalinkParser supplies a MatrixClientProvider in case 1 and a
     * UserId in cases 15 and 16.
     */
    public final Provider permalinkParser;
    public final Provider loginIntentResolver;
    public final Provider oAuthIntentResolver;
    public final Provider shareIntentHandler;

    /**
     * Fixes id 18, so invoke builds DefaultAnalyticsService. permalinkParser must yield a Set, and
     * loginIntentResolver must be the DefaultEncoder.MetroFactory that case 18 casts it to.
     */
    public MetroFactory(Provider permalinkParser, DefaultEncoder.MetroFactory loginIntentResolver,
            DoubleCheck oAuthIntentResolver, DoubleCheck shareIntentHandler, DefaultMxcTools.MetroFactory mxcTools) {
        $r8$classId = 18;
        this.permalinkParser = permalinkParser;
        this.loginIntentResolver = loginIntentResolver;
        this.oAuthIntentResolver = oAuthIntentResolver;
        this.shareIntentHandler = shareIntentHandler;
    }

    /**
     * Throws NullPointerException at once for a null permalinkParser, loginIntentResolver or
     * shareIntentHandler. oAuthIntentResolver is not checked here. The trailing 4 resolves to the
     * constructor that takes permalinkParser first and selects the LoginModePresenter case. In
     * that case the third provider is cast back to DefaultLogoutUseCase.MetroFactory.
     */
    public static final MetroFactory create(DoubleCheck permalinkParser, DoubleCheck loginIntentResolver,
            DefaultLogoutUseCase.MetroFactory oAuthIntentResolver, DatabaseSessionStore.MetroFactory shareIntentHandler) {
        // Calling getClass on a null reference throws NullPointerException, so these calls fail
        // fast before a factory with a missing provider can be made.
        permalinkParser.getClass();
        loginIntentResolver.getClass();
        shareIntentHandler.getClass();
        return new MetroFactory(permalinkParser, loginIntentResolver, oAuthIntentResolver,
                shareIntentHandler, 4);
    }

    @Override
    public final Object invoke() {
        int classId = $r8$classId;
        // The fields are copied into Function0 locals without a cast, which requires Provider to
        // be a Function0; each case then calls invoke on these locals or casts them to a narrower
        // factory type first.
        Function0 shareIntentHandler = this.shareIntentHandler;
        Function0 oAuthIntentResolver = this.oAuthIntentResolver;
        Function0 permalinkParser = this.permalinkParser;
        Function0 loginIntentResolver = this.loginIntentResolver;
        // Each case reads the four providers in its own order and casts each result; a provider of
        // the wrong kind in a slot shows up here as ClassCastException, not at construction time.
        switch (classId) {
            case 0:
                {
                    // The Cause is created in place with a constant argument, so every
                    // IntentResolver from this case gets its own instance.
                    Cause cause = new Cause(26);
                    DefaultLoginIntentResolver resolver = (DefaultLoginIntentResolver) ((DefaultLoginEntryPoint.MetroFactory) loginIntentResolver)
                            .invoke();
                    FeedbackApi api = (FeedbackApi) ((DefaultOAuthRedirectUrlProvider.MetroFactory) oAuthIntentResolver)
                            .invoke();
                    DefaultPermalinkParser parser = (DefaultPermalinkParser) permalinkParser.invoke();
                    AssetHelper helper = (AssetHelper) ((DefaultKnockRoom.MetroFactory) shareIntentHandler).invoke();
                    // Only the parser is null-checked; the resolver, the FeedbackApi and the
                    // AssetHelper reach the constructor even if a provider returned null.
                    parser.getClass();
                    return new IntentResolver(cause, resolver, api, parser, helper);
                }
            case 1:
                {
                    MatrixClientProvider provider = (MatrixClientProvider) permalinkParser.invoke();
                    DefaultAppPreferencesStore store = (DefaultAppPreferencesStore) loginIntentResolver.invoke();
                    // The third slot must be a DefaultScreenTracker.MetroFactory, and its result
                    // is passed on as an SVG without a null check.
                    SVG svg = (SVG) ((DefaultScreenTracker.MetroFactory) oAuthIntentResolver).invoke();
                    DefaultActiveRoomsHolder holder = (DefaultActiveRoomsHolder) shareIntentHandler.invoke();
                    // Provider, store and holder are checked; the SVG read just above is not.
                    provider.getClass();
                    store.getClass();
                    holder.getClass();
                    return new DefaultCallWidgetProvider(provider, store, svg, holder);
                }
            case 2:
                {
                    // Both of the first two slots must hold the exact factory types named in the
                    // casts; the JoinRoom result is passed on unchecked while client, manager and
                    // store are checked.
                    RustMatrixClient client = (RustMatrixClient) ((InstanceFactory) loginIntentResolver).invoke();
                    JoinRoom room = (JoinRoom) ((DefaultOnSharedData.MetroFactory) oAuthIntentResolver).invoke();
                    DefaultNotificationDrawerManager manager = (DefaultNotificationDrawerManager) permalinkParser.invoke();
                    DefaultSeenInvitesStore store = (DefaultSeenInvitesStore) shareIntentHandler.invoke();
                    client.getClass();
                    manager.getClass();
                    store.getClass();
                    return new DefaultAcceptInvite(client, room, manager, store);
                }
            case 3:
                {
                    // The OneShotDisposable from loginIntentResolver is the one argument left
                    // unchecked in this case; config, meta and manager must be non-null.
                    LockScreenConfig config = (LockScreenConfig) permalinkParser.invoke();
                    OneShotDisposable disposable = (OneShotDisposable) ((DefaultPermalinkSessionResolver.MetroFactory) loginIntentResolver)
                            .invoke();
                    BuildMeta meta = (BuildMeta) oAuthIntentResolver.invoke();
                    DefaultPinCodeManager manager = (DefaultPinCodeManager) shareIntentHandler.invoke();
                    config.getClass();
                    meta.getClass();
                    manager.getClass();
                    return new SetupPinPresenter(config, disposable, meta, manager);
                }
            case 4:
                {
                    // Matches the create method that takes the DatabaseSessionStore factory:
                    // permalinkParser supplies the flow, loginIntentResolver the authentication
                    // service, and shareIntentHandler the history saver.
                    DefaultOAuthActionFlow flow = (DefaultOAuthActionFlow) permalinkParser.invoke();
                    MatrixAuthenticationService service = (MatrixAuthenticationService) loginIntentResolver.invoke();
                    LocalNetworkPermissionGate gate = (LocalNetworkPermissionGate) ((DefaultLogoutUseCase.MetroFactory) oAuthIntentResolver)
                            .invoke();
                    SaveAccountProviderToHistory history = (SaveAccountProviderToHistory) shareIntentHandler.invoke();
                    flow.getClass();
                    service.getClass();
                    history.getClass();
                    // The local-network gate is not null-checked, and the trailing 0 is a fixed
                    // argument of this case.
                    return new LoginModePresenter(flow, service, gate, history, 0);
                }
            case 5:
                {
                    // Here all four values are null-checked before the TimelineController is
                    // built, so a missing room, timeline, scope or dispatchers fails with
                    // NullPointerException rather than inside the controller.
                    JoinedRustRoom room = (JoinedRustRoom) ((InstanceFactory) loginIntentResolver).invoke();
                    RustTimeline timeline = (RustTimeline) ((DefaultKnockRoom.MetroFactory) oAuthIntentResolver)
                            .invoke();
                    CoroutineScope scope = (CoroutineScope) permalinkParser.invoke();
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) shareIntentHandler.invoke();
                    room.getClass();
                    timeline.getClass();
                    scope.getClass();
                    dispatchers.getClass();
                    return new TimelineController(room, timeline, scope, dispatchers);
                }
            case 6:
                {
                    // The create method for id 6 feeds this case; its first two InstanceFactory
                    // arguments have to land in loginIntentResolver and oAuthIntentResolver to fit
                    // the casts here.
                    Context context = (Context) ((InstanceFactory) loginIntentResolver).invoke();
                    RustMatrixClient client = (RustMatrixClient) ((InstanceFactory) oAuthIntentResolver).invoke();
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) permalinkParser.invoke();
                    AndroidFileSizeFormatter formatter = (AndroidFileSizeFormatter) shareIntentHandler.invoke();
                    context.getClass();
                    client.getClass();
                    dispatchers.getClass();
                    formatter.getClass();
                    // Returns an ImageLoader.Builder, not a finished loader; all four inputs were
                    // checked just above.
                    return new ImageLoader.Builder(context, client, dispatchers, formatter);
                }
            case 7:
                {
                    // The FeedbackApi is read second but handed to the presenter factory last, and
                    // unlike the room, encryption service and clipboard helper it is not
                    // null-checked.
                    JoinedRustRoom room = (JoinedRustRoom) ((InstanceFactory) loginIntentResolver).invoke();
                    FeedbackApi api = (FeedbackApi) ((DefaultKnockRoom.MetroFactory) oAuthIntentResolver).invoke();
                    RustEncryptionService service = (RustEncryptionService) permalinkParser.invoke();
                    AndroidClipboardHelper helper = (AndroidClipboardHelper) shareIntentHandler.invoke();
                    room.getClass();
                    service.getClass();
                    helper.getClass();
                    return new RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1(room, service,
                            helper, api);
                }
            case 8:
                {
                    // The RequestDetails from the SendQueues factory and the OnSharedData result
                    // are passed on unchecked; only the media factory and the rooms holder are
                    // verified.
                    RequestDetails details = (RequestDetails) ((SendQueues.MetroFactory) loginIntentResolver).invoke();
                    DefaultMediaOptimizationConfigProviderFactory factory = (DefaultMediaOptimizationConfigProviderFactory) permalinkParser.invoke();
                    DefaultActiveRoomsHolder holder = (DefaultActiveRoomsHolder) oAuthIntentResolver.invoke();
                    OnSharedData data = (OnSharedData) ((DefaultOnSharedData.MetroFactory) shareIntentHandler).invoke();
                    factory.getClass();
                    holder.getClass();
                    return new DefaultShareDataSender(details, factory, holder, data);
                }
            case 9:
                {
                    // The media items factory from the LabsPresenter.MetroFactory slot is not
                    // null-checked; the room, timeline and post-processor are.
                    BaseRoom room = (BaseRoom) ((InstanceFactory) loginIntentResolver).invoke();
                    MediaTimeline timeline = (MediaTimeline) permalinkParser.invoke();
                    TimelineMediaItemsFactory factory = (TimelineMediaItemsFactory) ((LabsPresenter.MetroFactory) oAuthIntentResolver)
                            .invoke();
                    MediaItemsPostProcessor processor = (MediaItemsPostProcessor) shareIntentHandler.invoke();
                    room.getClass();
                    timeline.getClass();
                    processor.getClass();
                    return new TimelineMediaGalleryDataSource(room, timeline, factory, processor);
                }
            case 10:
                {
                    // This case calls getValue on the DoubleCheck itself instead of invoke, so
                    // loginIntentResolver must be that DoubleCheck and not some other Provider.
                    PushDatabaseImpl value = (PushDatabaseImpl) ((DoubleCheck) loginIntentResolver).getValue();
                    SystemClock clock = (SystemClock) permalinkParser.invoke();
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) oAuthIntentResolver.invoke();
                    Context context = (Context) ((InstanceFactory) shareIntentHandler).invoke();
                    value.getClass();
                    clock.getClass();
                    dispatchers.getClass();
                    context.getClass();
                    return new DefaultPushHistoryService(value, clock, dispatchers, context);
                }
            case 11:
                {
                    // The notification creator, the nested factory's result and the
                    // SamplingContext are all used unchecked; in this case only the
                    // active-notifications provider is null-checked before construction.
                    DefaultNotificationCreator creator = (DefaultNotificationCreator) ((GlobalSearchPresenter.MetroFactory) loginIntentResolver)
                            .invoke();
                    // This slot holds another MetroFactory, and its own class id
                    // decides what it builds. Only ids whose case returns a Dispatcher (11 and 12)
                    // fit this cast.
                    DispatcherHolder dispatcher = (DispatcherHolder) ((MetroFactory) oAuthIntentResolver).invoke();
                    SamplingContext context = (SamplingContext) ((DefaultScreenTracker.MetroFactory) shareIntentHandler)
                            .invoke();
                    DefaultActiveNotificationsProvider provider = (DefaultActiveNotificationsProvider) permalinkParser.invoke();
                    provider.getClass();
                    // The trailing 1 here and the trailing 2 in the next case are fixed per case,
                    // so the two cases build DispatcherHolder from different argument sets and
                    // constants.
                    return new DispatcherHolder(creator, dispatcher, context, provider, 1);
                }
            case 12:
                {
                    // Unlike case 11, the bitmap loader comes from permalinkParser and the creator
                    // from oAuthIntentResolver, so a factory built for one of these cases cannot
                    // be reused for the other with the same slot layout.
                    DefaultNotificationBitmapLoader loader = (DefaultNotificationBitmapLoader) permalinkParser.invoke();
                    AndroidStringProvider provider = (AndroidStringProvider) loginIntentResolver.invoke();
                    DefaultNotificationCreator creator = (DefaultNotificationCreator) ((GlobalSearchPresenter.MetroFactory) oAuthIntentResolver)
                            .invoke();
                    // Cases 11 and 12 both read a DefaultScreenTracker.MetroFactory from
                    // shareIntentHandler and pass its result on unchecked.
                    SamplingContext context = (SamplingContext) ((DefaultScreenTracker.MetroFactory) shareIntentHandler)
                            .invoke();
                    loader.getClass();
                    provider.getClass();
                    return new DispatcherHolder(loader, provider, creator, context, 2);
                }
            case 13:
                {
                    // Context, intent provider and clock are null-checked; the
                    // NotificationActionIds from the DefaultOAuthUrlParser factory is not, and 28
                    // is a fixed argument of this case.
                    Context context = (Context) ((InstanceFactory) loginIntentResolver).invoke();
                    DefaultIntentProvider provider = (DefaultIntentProvider) permalinkParser.invoke();
                    SystemClock clock = (SystemClock) oAuthIntentResolver.invoke();
                    NotificationActionIds ids = (NotificationActionIds) ((DefaultOAuthUrlParser.MetroFactory) shareIntentHandler)
                            .invoke();
                    context.getClass();
                    provider.getClass();
                    clock.getClass();
                    return new SVG(context, provider, clock, ids, 28);
                }
            case 14:
                {
                    // The date formatter from the RootPresenter factory is the one value passed
                    // through unchecked.
                    PushDatabaseImpl impl = (PushDatabaseImpl) permalinkParser.invoke();
                    DefaultDateFormatter formatter = (DefaultDateFormatter) ((RootPresenter.MetroFactory) loginIntentResolver)
                            .invoke();
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) oAuthIntentResolver.invoke();
                    DefaultPreferencesDataStoreFactory factory = (DefaultPreferencesDataStoreFactory) shareIntentHandler.invoke();
                    impl.getClass();
                    dispatchers.getClass();
                    factory.getClass();
                    return new DefaultPushDataStore(impl, formatter, dispatchers, factory);
                }
            case 15:
                {
                    // The value field is read straight off the UserId, so a null UserId fails with
                    // NullPointerException on that read, before the later getClass check of the
                    // string.
                    String value = ((UserId) permalinkParser.invoke()).value;
                    DefaultUnifiedPushApiFactory factory = (DefaultUnifiedPushApiFactory) loginIntentResolver.invoke();
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) oAuthIntentResolver.invoke();
                    // RequestDetails comes from the DefaultScreenTracker.MetroFactory that the
                    // create method for id 15 puts in shareIntentHandler, and it is not
                    // null-checked.
                    RequestDetails details = (RequestDetails) ((DefaultScreenTracker.MetroFactory) shareIntentHandler)
                            .invoke();
                    value.getClass();
                    factory.getClass();
                    dispatchers.getClass();
                    return new UnifiedPushMatrixGatewayTest(value, factory, dispatchers, details);
                }
            case 16:
                {
                    // As in case 15, a null UserId fails on the field read; the string, the test
                    // set and the analytics service are then checked, while the FeedbackApi is
                    // not.
                    String value = ((UserId) permalinkParser.invoke()).value;
                    Set set = (Set) ((SetFactory) loginIntentResolver).invoke();
                    FeedbackApi api = (FeedbackApi) ((DefaultOAuthUrlParser.MetroFactory) oAuthIntentResolver).invoke();
                    AnalyticsService service = (AnalyticsService) shareIntentHandler.invoke();
                    value.getClass();
                    set.getClass();
                    service.getClass();
                    value.getClass();
                    // The popup is filled by direct field assignment rather than a constructor, so
                    // every field it needs must be set here before it is returned.
                    TooltipPopup popup = new TooltipPopup();
                    popup.userId = value;
                    popup.tests = set;
                    popup.feedbackApi = api;
                    popup.analyticsService = service;
                    // The suite starts with an empty immutable list of results and an
                    // Uninitialized action.
                    ImmutableList list = ExtensionsKt.toImmutableList(EmptyList.INSTANCE);
                    AsyncAction.Uninitialized uninitialized = AsyncAction.Uninitialized.INSTANCE;
                    // The chained assignment makes mutableState and state the same
                    // MutableStateFlow, so updates written through one are seen through the other.
                    popup.mutableState = popup.state = StateFlowKt.MutableStateFlow(new TroubleshootTestSuiteState(uninitialized,
                            list));
                    return popup;
                }
            case 17:
                {
                    // Service and scope are checked; the CombinedScopeView and SamplingContext
                    // from their factories are passed on unchecked.
                    AnalyticsService service = (AnalyticsService) permalinkParser.invoke();
                    CoroutineScope scope = (CoroutineScope) loginIntentResolver.invoke();
                    CombinedScopeView view = (CombinedScopeView) ((DefaultNativeCallEntryPoint.MetroFactory) oAuthIntentResolver)
                            .invoke();
                    SamplingContext context = (SamplingContext) ((DefaultEncoder.MetroFactory) shareIntentHandler)
                            .invoke();
                    service.getClass();
                    scope.getClass();
                    return new DefaultVoiceMessagePresenterFactory(service, scope, view, context);
                }
            case 18:
                {
                    // Matches the constructor that fixes id 18: permalinkParser yields the set,
                    // and loginIntentResolver must be the DefaultEncoder.MetroFactory cast here.
                    Set set = (Set) permalinkParser.invoke();
                    RequestBuilderHolder builder = (RequestBuilderHolder) ((DefaultEncoder.MetroFactory) loginIntentResolver)
                            .invoke();
                    CoroutineScope scope = (CoroutineScope) oAuthIntentResolver.invoke();
                    DefaultSessionObserver observer = (DefaultSessionObserver) shareIntentHandler.invoke();
                    // A new LockHolder is built on every call, so each DefaultAnalyticsService
                    // gets its own rather than one shared instance.
                    LockHolder lock = new LockHolder(27);
                    set.getClass();
                    scope.getClass();
                    observer.getClass();
                    // The set, scope and observer are null-checked; the RequestBuilderHolder is
                    // not.
                    return new DefaultAnalyticsService(set, builder, scope, observer, lock);
                }
            default:
                {
                    // Reached for every selector outside 0 through 18, so a factory given an
                    // unexpected id builds SentryAnalyticsProvider instead of failing.
                    Context context = (Context) ((InstanceFactory) loginIntentResolver).invoke();
                    // A blank configured DSN means no Sentry DSN.
                    String dsnValue = "";
                    boolean blank = StringsKt.isBlank("");
                    String missingDsn = null;
                    if (blank) {
                        dsnValue = null;
                    }
                    // When dsnValue is non-null it is wrapped in a SentryDsn and read back out
                    // below; when it is null, sentryDsn takes missingDsn, which is null, so the
                    // provider receives either the text or null.
                    if (dsnValue == null) {
                        dsnValue = null;
                    }
                    SentryDsn dsn;
                    if (dsnValue != null) {
                        dsn = new SentryDsn(dsnValue);
                    } else {
                        dsn = null;
                    }
                    String sentryDsn = dsn != null ? dsn.value : missingDsn;
                    BuildMeta meta = (BuildMeta) permalinkParser.invoke();
                    // oAuthIntentResolver must be a DelegateFactory here; its FeedbackApi result
                    // is passed on unchecked, while context, meta and the navigation state service
                    // are checked.
                    FeedbackApi api = (FeedbackApi) ((DelegateFactory) oAuthIntentResolver).invoke();
                    DefaultAppNavigationStateService service = (DefaultAppNavigationStateService) shareIntentHandler.invoke();
                    context.getClass();
                    meta.getClass();
                    service.getClass();
                    return new SentryAnalyticsProvider(context, sentryDsn, meta, api, service);
                }
        }
    }

    /**
     * Takes loginIntentResolver first and the selector as given; its trailing boolean is not read,
     * and it is what tells this signature apart from the next one, which takes the same providers
     * with the first two swapped.
     */
    public MetroFactory(Provider loginIntentResolver, Provider permalinkParser,
            Provider oAuthIntentResolver, Provider shareIntentHandler, int classId, boolean unused) {
        $r8$classId = classId;
        this.loginIntentResolver = loginIntentResolver;
        this.permalinkParser = permalinkParser;
        this.oAuthIntentResolver = oAuthIntentResolver;
        this.shareIntentHandler = shareIntentHandler;
    }

    /**
     * The three-argument-group create methods for ids 4, 15 and 16 call this form, so their first
     * argument ends up in permalinkParser, where those cases read it.
     */
    public MetroFactory(Provider permalinkParser, Provider loginIntentResolver,
            Provider oAuthIntentResolver, Provider shareIntentHandler, int classId) {
        $r8$classId = classId;
        this.permalinkParser = permalinkParser;
        this.loginIntentResolver = loginIntentResolver;
        this.oAuthIntentResolver = oAuthIntentResolver;
        this.shareIntentHandler = shareIntentHandler;
    }

    /**
     * Puts the InstanceFactory into loginIntentResolver and the second factory into
     * oAuthIntentResolver, the layout cases such as 6 expect when both slots are cast to
     * InstanceFactory.
     */
    public MetroFactory(InstanceFactory loginIntentResolver, Factory oAuthIntentResolver,
            Provider permalinkParser, Provider shareIntentHandler, int classId) {
        $r8$classId = classId;
        this.loginIntentResolver = loginIntentResolver;
        this.oAuthIntentResolver = oAuthIntentResolver;
        this.permalinkParser = permalinkParser;
        this.shareIntentHandler = shareIntentHandler;
    }

    /**
     * Fixes id 11. oAuthIntentResolver must be a factory of this class whose id yields a
     * Dispatcher. permalinkParser here holds a DefaultOAuthUrlParser.MetroFactory, whose result
     * case 11 casts to DefaultActiveNotificationsProvider.
     */
    public MetroFactory(GlobalSearchPresenter.MetroFactory loginIntentResolver,
            MetroFactory oAuthIntentResolver, DefaultScreenTracker.MetroFactory shareIntentHandler,
            DefaultOAuthUrlParser.MetroFactory permalinkParser) {
        $r8$classId = 11;
        this.loginIntentResolver = loginIntentResolver;
        this.oAuthIntentResolver = oAuthIntentResolver;
        this.shareIntentHandler = shareIntentHandler;
        this.permalinkParser = permalinkParser;
    }

    /**
     * Fixes id 0, so invoke builds IntentResolver; permalinkParser gets the
     * DefaultMxcTools.MetroFactory, whose result case 0 casts to DefaultPermalinkParser and
     * null-checks.
     */
    public MetroFactory(DefaultShareEntryPoint.MetroFactory shareEntryPoint,
            DefaultLoginEntryPoint.MetroFactory loginIntentResolver,
            DefaultOAuthRedirectUrlProvider.MetroFactory oAuthIntentResolver,
            DefaultMxcTools.MetroFactory permalinkParser, DefaultKnockRoom.MetroFactory shareIntentHandler) {
        $r8$classId = 0;
        this.loginIntentResolver = loginIntentResolver;
        this.oAuthIntentResolver = oAuthIntentResolver;
        this.permalinkParser = permalinkParser;
        this.shareIntentHandler = shareIntentHandler;
    }

    /**
     * Selects case 6; the dispatchers and the factory that case 6 casts to
     * AndroidFileSizeFormatter are null-checked here, while the two InstanceFactory arguments are
     * not.
     */
    public static final MetroFactory create(InstanceFactory contextFactory, InstanceFactory clientFactory,
            DoubleCheck dispatchers, DefaultScreenTracker.MetroFactory fileSizeFormatter) {
        dispatchers.getClass();
        fileSizeFormatter.getClass();
        return new MetroFactory(contextFactory, clientFactory, dispatchers, fileSizeFormatter, 6);
    }

    /**
     * Selects case 15 with userId in permalinkParser; a null apiFactory or requestDetails is not
     * caught here and only shows up once invoke runs.
     */
    public static final MetroFactory create(VideoCompressor.MetroFactory userId, Provider apiFactory,
            DoubleCheck dispatchers, DefaultScreenTracker.MetroFactory requestDetails) {
        userId.getClass();
        dispatchers.getClass();
        return new MetroFactory(userId, apiFactory, dispatchers, requestDetails, 15);
    }

    /**
     * Selects case 16: userId goes to permalinkParser, tests to loginIntentResolver as the
     * SetFactory that case casts, feedbackApi to oAuthIntentResolver, and analyticsService,
     * checked here, to shareIntentHandler.
     */
    public static final MetroFactory create(VideoCompressor.MetroFactory userId, SetFactory tests,
            DefaultOAuthUrlParser.MetroFactory feedbackApi, DoubleCheck analyticsService) {
        userId.getClass();
        analyticsService.getClass();
        return new MetroFactory(userId, tests, feedbackApi, analyticsService, 16);
    }
}
}
