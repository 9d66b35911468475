/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit builds an implementation in which
 * each method maps to one relative endpoint, and each call returns an unstarted Call that the
 * caller must run with execute() or enqueue(). List endpoints return Paginated wrappers and take a
 * page number. Single-object endpoints return Single wrappers. Endpoints whose reply is not parsed
 * return the raw ResponseBody. Writes send form fields or multipart parts. Account, wallet and
 * device calls lean on the Token returned by the login methods, but this interface sets no auth
 * header itself.
 */
package app.api;

import com.drararia.drararia.data.models.Advertisement;
import com.drararia.drararia.data.models.Article;
import com.drararia.drararia.data.models.ArticleSection;
import com.drararia.drararia.data.models.Balance;
import com.drararia.drararia.data.models.Challenge;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.data.models.ClipSection;
import com.drararia.drararia.data.models.Comment;
import com.drararia.drararia.data.models.Credit;
import com.drararia.drararia.data.models.Exists;
import com.drararia.drararia.data.models.Gift;
import com.drararia.drararia.data.models.Hashtag;
import com.drararia.drararia.data.models.Item;
import com.drararia.drararia.data.models.Message;
import com.drararia.drararia.data.models.Notification;
import com.drararia.drararia.data.models.Promotion;
import com.drararia.drararia.data.models.Redemption;
import com.drararia.drararia.data.models.Redirect;
import com.drararia.drararia.data.models.Song;
import com.drararia.drararia.data.models.SongSection;
import com.drararia.drararia.data.models.Sticker;
import com.drararia.drararia.data.models.StickerSection;
import com.drararia.drararia.data.models.Thread;
import com.drararia.drararia.data.models.Token;
import com.drararia.drararia.data.models.UnreadNotifications;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.data.models.Wrappers.Paginated;
import com.drararia.drararia.data.models.Wrappers.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit creates the only implementation at runtime. Because the annotations define the request,
 * a renamed query, field or part key changes the wire format even if the Java signature stays the
 * same.
 */
public interface ApiService {

    // SECTION: assorted stuff
    @GET("stickers/sections")
    Call<Paginated<StickerSection>> getStickerSections(@Query("q") String q, @Query("page") int page);

    /**
     * The section list endpoints for songs, articles and clips share one shape: q is a search
     * string and page selects the slice. A null q is left out of the URL, while page is a
     * primitive and is always sent.
     */
    @GET("songs/sections")
    Call<Paginated<SongSection>> getSongSections(@Query("q") String q, @Query("page") int page);

    @GET("articles/sections")
    Call<Paginated<ArticleSection>> getArticleSections(@Query("q") String q, @Query("page") int page);

    @GET("clips/sections")
    Call<Paginated<ClipSection>> getClipSections(@Query("q") String q, @Query("page") int page);

    /**
     * Each element of sections becomes its own sections[]= pair. For example, sections 3 and 7
     * produce sections[]=3&sections[]=7. An empty iterable adds nothing, and null omits the key.
     */
    @GET("stickers")
    Call<Paginated<Sticker>> searchStickers(@Query("q") String q, @Query("sections[]") Iterable<Integer> sections, @Query("page") int page);

    @GET("songs")
    Call<Paginated<Song>> searchSongs(@Query("q") String q, @Query("sections[]") Iterable<Integer> sections, @Query("page") int page);

    /**
     * The id is substituted into the path. Single unwraps to one Song rather than a page.
     */
    @GET("songs/{id}")
    Call<Single<Song>> getSong(@Path("id") int id);

    /**
     * Unlike the search methods, count is a primitive int, so a page size is always sent alongside
     * page.
     */
    @GET("articles")
    Call<Paginated<Article>> getArticles(@Query("q") String q, @Query("sections[]") Iterable<Integer> sections, @Query("page") int page, @Query("count") int count);

    @GET("hashtags")
    Call<Paginated<Hashtag>> searchHashtags(@Query("q") String q, @Query("page") int page);

    @GET("users")
    Call<Paginated<User>> searchUsers(@Query("q") String q, @Query("page") int page);

    /**
     * Only page is taken here; there is no query string filter.
     */
    @GET("advertisements")
    Call<Paginated<Advertisement>> getAdvertisements(@Query("page") int page);

    // SECTION: auth
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("login/email")
    Call<Token> loginEmail(
            @Field("email") String email,
            @Field("otp") String otp,
            @Field("name") String name,
            @Field("referrer") String referrer);

    /**
     * The reply is an Exists object rather than a Token. loginEmail later posts the same email
     * with otp, name and referrer, and a null name or referrer is dropped from the form body.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("login/email/otp")
    Call<Exists> requestEmailOtp(
            @Field("email") String email);

    /**
     * The Facebook, Firebase and Google logins differ only in path. Each posts one provider token
     * plus an optional referrer and yields a Token.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("login/facebook")
    Call<Token> loginFacebook(@Field("token") String token, @Field("referrer") String referrer);

    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("login/firebase")
    Call<Token> loginFirebase(@Field("token") String token, @Field("referrer") String referrer);

    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("login/google")
    Call<Token> loginGoogle(@Field("token") String token, @Field("referrer") String referrer);

    /**
     * The phone number travels as separate cc and phone fields, matching requestPhoneOtp, which
     * must receive the same pair.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("login/phone")
    Call<Token> loginPhone(
            @Field("cc") String cc,
            @Field("phone") String phone,
            @Field("otp") String otp,
            @Field("name") String name,
            @Field("referrer") String referrer);

    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("login/phone/otp")
    Call<Exists> requestPhoneOtp(
            @Field("cc") String cc, @Field("phone") String phone);

    // SECTION: promotions
    @GET("promotions")
    Call<Paginated<Promotion>> getPromotions(@Query("after") long after);

    // SECTION: the basics
    @GET("clips")
    Call<Paginated<Clip>> searchClips(
            @Query("mine") Boolean mine,
            @Query("q") String q,
            @Query("liked") Boolean liked,
            @Query("saved") Boolean saved,
            @Query("following") Boolean following,
            @Query("user") Integer user,
            @Query("song") Integer song,
            @Query("languages[]") Iterable<String> languages,
            @Query("sections[]") Iterable<Integer> sections,
            @Query("hashtags") Iterable<String> hashtags,
            @Query("seed") Integer seed,
            @Query("seen") Long seen,
            @Query("first") Integer first,
            @Query("before") Integer before,
            @Query("after") Integer after,
            @Query("page") Integer page,
            @Query("count") Integer count
    );

    // SECTION: clips
    @GET("clips/{id}")
    @Headers({"Accept: application/json"})
    Call<Single<Clip>> getClip(@Path("id") int id);

    /**
     * Comments for one clip, one page at a time. The clip id is in the path, not the query.
     */
    @GET("clips/{id}/comments")
    Call<Paginated<Comment>> getClipComments(@Path("id") int id, @Query("page") int page);

    /**
     * The update uses PUT with a form body. The int flags private, comments and duet are always
     * sent. Null strings and a null latitude or longitude are left out, so those fields stay
     * unsent rather than cleared.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @PUT("clips/{id}")
    Call<Single<Clip>> updateClip(
            @Path("id") int id,
            @Field("description") String description,
            @Field("language") String language,
            @Field("private") int _private,
            @Field("comments") int comments,
            @Field("duet") int duet,
            @Field("cta_label") String ctaLabel,
            @Field("cta_link") String ctaLink,
            @Field("location") String location,
            @Field("latitude") Double latitude,
            @Field("longitude") Double longitude);

    /**
     * Returns the created comment wrapped in Single, so the caller can show it without refetching
     * the list.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("clips/{id}/comments")
    Call<Single<Comment>> addClipComment(@Path("id") int id, @Field("text") String text);

    /**
     * Each MultipartBody.Part carries its own field name and filename, while the RequestBody parts
     * take their names from the annotations. Numeric values such as duration or latitude must be
     * wrapped as text bodies by the caller. A null part is skipped, so video may be sent without
     * audio.
     */
    @Headers({"Accept: application/json"})
    @Multipart
    @POST("clips")
    Call<Single<Clip>> createClip(
            @Part MultipartBody.Part video,
            @Part MultipartBody.Part thumbnail,
            @Part MultipartBody.Part audio,
            @Part("song") RequestBody song,
            @Part("description") RequestBody description,
            @Part("language") RequestBody language,
            @Part("private") RequestBody _private,
            @Part("comments") RequestBody comments,
            @Part("duet") RequestBody duet,
            @Part("duration") RequestBody duration,
            @Part("cta_label") RequestBody ctaLabel,
            @Part("cta_link") RequestBody ctaLink,
            @Part("location") RequestBody location,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude);

    /**
     * The reply body is not parsed. Callers check only the response status.
     */
    @DELETE("clips/{id}")
    Call<ResponseBody> deleteClip(@Path("id") int id);

    /**
     * The first path value is the clip and the second is the comment within it. Swapping them
     * targets a different resource.
     */
    @DELETE("clips/{id1}/comments/{id2}")
    Call<ResponseBody> deleteClipComment(@Path("id1") int id1, @Path("id2") int id2);

    /**
     * Like and unlike share one path and differ only by HTTP verb.
     */
    @DELETE("clips/{id}/likes")
    Call<ResponseBody> unlikeClip(@Path("id") int id);

    /**
     * POST with no parameters: Retrofit sends an empty request body.
     */
    @POST("clips/{id}/likes")
    Call<ResponseBody> likeClip(@Path("id") int id);

    /**
     * Unlike likeClip, this asks for JSON in the Accept header, although the reply is still
     * returned raw.
     */
    @Headers({"Accept: application/json"})
    @POST("clips/{id}/saves")
    Call<ResponseBody> saveClip(@Path("id") int id);

    /**
     * Reverses saveClip on the same path.
     */
    @DELETE("clips/{id}/saves")
    Call<ResponseBody> unsaveClip(@Path("id") int id);

    /**
     * PATCH with no fields, so the body is empty. The server decides the effect from the verb and
     * path alone.
     */
    @PATCH("clips/{id}")
    Call<ResponseBody> removeClip(@Path("id") int id);

    // SECTION: notifications
    @GET("notifications")
    Call<Paginated<Notification>> getNotifications(@Query("page") int page);

    /**
     * Notification ids are strings here, unlike the int ids used elsewhere in this interface.
     */
    @DELETE("notifications/{id}")
    Call<ResponseBody> deleteNotification(@Path("id") String id);

    /**
     * Returns the raw body instead of a parsed Notification.
     */
    @GET("notifications/{id}")
    Call<ResponseBody> getNotification(@Path("id") String id);

    /**
     * No parameters. The reply parses directly into UnreadNotifications with no Single wrapper.
     */
    @GET("notifications/unread")
    Call<UnreadNotifications> getUnreadNotifications();

    // SECTION: chat
    @GET("threads")
    Call<Paginated<Thread>> getThreads(@Query("page") int page);

    /**
     * Fetches one thread by numeric id.
     */
    @GET("threads/{id}")
    Call<Single<Thread>> getThread(@Path("id") int id);

    /**
     * Creates a thread with the user id given in the form and returns it in Single.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("threads")
    Call<Single<Thread>> createThread(@Field("user") int user);

    /**
     * The thread id goes in the path and the page in the query.
     */
    @GET("threads/{thread}/messages")
    Call<Paginated<Message>> getMessages(@Path("thread") int thread, @Query("page") int page);

    /**
     * The message text is sent as the body form field, and the stored Message comes back.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("threads/{thread}/messages")
    Call<Single<Message>> sendMessage(@Path("thread") int thread, @Field("body") String body);

    /**
     * Both ids are path segments: the thread first, then the message.
     */
    @DELETE("threads/{thread}/messages/{message}")
    Call<ResponseBody> deleteMessage(@Path("thread") int thread, @Path("message") int message);

    // SECTION: self
    @DELETE("profile")
    Call<ResponseBody> deleteProfile();

    /**
     * Removes only the photo. deleteProfile targets the whole profile path.
     */
    @DELETE("profile/photo")
    Call<ResponseBody> deleteProfilePhoto();

    /**
     * The reply parses into Single<User>, the same wrapper that getUser uses.
     */
    @GET("profile")
    @Headers({"Accept: application/json"})
    Call<Single<User>> getProfile();

    /**
     * Uses multipart POST, not PUT. A null photo or field is skipped. Each entry in temp becomes
     * an extra part named by its map key, so callers can add fields without changing this
     * signature.
     */
    @Headers({"Accept: application/json"})
    @Multipart
    @POST("profile")
    Call<ResponseBody> updateProfile(
            @Part MultipartBody.Part photo,
            @Part("username") RequestBody username,
            @Part("bio") RequestBody bio,
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("phone") RequestBody phone,
            @Part("location") RequestBody location,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude,
            @PartMap Map<String, RequestBody> temp);

    /**
     * Takes no page argument, so only the server's default page is returned.
     */
    @GET("challenges")
    Call<Paginated<Challenge>> getChallenges();

    // SECTION: other users
    @GET("users/{id}")
    Call<Single<User>> getUser(@Path("id") int id);

    /**
     * Retrofit URL-encodes the username before putting it into the path.
     */
    @GET("users/{username}/find")
    Call<Single<User>> findUserByUsername(@Path("username") String username);

    /**
     * following is a primitive boolean, so it is always sent as true or false.
     */
    @GET("users/{id}/followers")
    Call<Paginated<User>> getFollowers(@Path("id") int id, @Query("following") boolean following, @Query("page") int page);

    /**
     * Follow is a POST to the same path where removeFollower issues a DELETE.
     */
    @POST("users/{id}/followers")
    Call<ResponseBody> followUser(@Path("id") int id);

    @DELETE("users/{id}/followers")
    Call<ResponseBody> removeFollower(@Path("id") int id);

    /**
     * Block and unblock mirror follow: the same path with POST or DELETE.
     */
    @POST("users/{id}/blocked")
    Call<ResponseBody> blockUser(@Path("id") int id);

    @DELETE("users/{id}/blocked")
    Call<ResponseBody> unblockUser(@Path("id") int id);

    /**
     * A subject is identified by a type string plus a long id, so one endpoint covers any kind of
     * reportable object.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("reports")
    Call<ResponseBody> reportSubject(
            @Field("subject_type") String subjectType,
            @Field("subject_id") long subjectId,
            @Field("reason") String reason,
            @Field("message") String message);

    /**
     * A paged list of users, parsed like searchUsers.
     */
    @GET("suggestions")
    Call<Paginated<User>> getSuggestions(@Query("page") int page);

    // SECTION: wallet & gifts
    @GET("items")
    Call<Paginated<Item>> getItems(@Query("page") int page);

    /**
     * Returns a single Balance, the same type that sendGift and rechargeWalletIab return after
     * they change it.
     */
    @GET("wallet/balance")
    Call<Single<Balance>> getWalletBalance();

    /**
     * Paged list parsed as Gift, the same type redeemGifts returns.
     */
    @GET("wallet/gifts")
    Call<Paginated<Gift>> getGifts(@Query("page") int page);

    /**
     * A paged list that is distinct from gifts.
     */
    @GET("wallet/redemptions")
    Call<Paginated<Redemption>> getRedemptions(@Query("page") int page);

    /**
     * The int passed as me is sent under the form key to. Every entry in temp is added as an
     * additional form field, and the updated Balance is returned.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("wallet/gifts")
    Call<Single<Balance>> sendGift(@Field("to") int me, @FieldMap Map<String, String> temp);

    /**
     * Returns a Redirect rather than a Balance. The credit id is the only form field.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("wallet/recharge")
    Call<Single<Redirect>> rechargeWallet(@Field("credit") int credit);

    /**
     * Paged catalogue of Credit entries.
     */
    @GET("credits")
    Call<Paginated<Credit>> getCredits(@Query("page") int page);

    /**
     * Posts an sku and a purchase token, and receives the new Balance directly.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("wallet/recharge/iab")
    Call<Single<Balance>> rechargeWalletIab(@Field("sku") String sku, @Field("token") String token);

    /**
     * Each list element becomes a repeated items[] form field. For example, [4, 9] sends items[]=4
     * and items[]=9.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("wallet/redeem")
    Call<Paginated<Gift>> redeemGifts(@Field("items[]") List<Integer> items);

    // SECTION: verification
    @Headers({"Accept: application/json"})
    @Multipart
    @POST("verifications")
    Call<ResponseBody> submitVerification(
            @Part MultipartBody.Part photo,
            @Part("business") RequestBody business
    );

    // SECTION: device push notification registration
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("devices")
    Call<ResponseBody> registerDevice(
            @Field("platform") String platform,
            @Field("push_service") String pushService,
            @Field("push_token") String pushToken
    );

    /**
     * Only the push token is updated. The device id goes in the path, and platform and service
     * keep their registered values.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @PUT("devices/{id}")
    Call<ResponseBody> updateDevice(@Path("id") int id, @Field("push_token") String pushToken);
}
