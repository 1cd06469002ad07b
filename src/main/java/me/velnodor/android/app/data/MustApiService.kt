/*
 * Declares the Retrofit endpoints for the main backend: persons, products, search, selections,
 * account and social login, users and their product lists, discussions, activity feeds and
 * settings. Retrofit generates the implementation from the annotations, filling each {name}
 * placeholder from the matching @Path argument. Each method returns an RxJava Single that emits
 * one parsed body or an error, or a Completable when only success matters. A non-2xx status
 * arrives as an HttpException error instead of a value. A nullable @Query argument passed as null
 * is left out of the URL, so callers page and filter by supplying only what they need.
 */
package me.velnodor.android.app.data

import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Single

import me.velnodor.android.app.data.entities.requests.AccessTokenRequest
import me.velnodor.android.app.data.entities.requests.AddToWantManyRequest
import me.velnodor.android.app.data.entities.requests.ChangeAvatarRequest
import me.velnodor.android.app.data.entities.requests.ChangeFacebookRequest
import me.velnodor.android.app.data.entities.requests.ChangeLanguagesRequest
import me.velnodor.android.app.data.entities.requests.ChangeNameRequest
import me.velnodor.android.app.data.entities.requests.ChangePhoneRequest
import me.velnodor.android.app.data.entities.requests.ChangeTwitterRequest
import me.velnodor.android.app.data.entities.requests.ChangeUriRequest
import me.velnodor.android.app.data.entities.requests.CommentRequest
import me.velnodor.android.app.data.entities.requests.FeedViewedRequest
import me.velnodor.android.app.data.entities.requests.GenresRequest
import me.velnodor.android.app.data.entities.requests.LoginPhoneRequest
import me.velnodor.android.app.data.entities.requests.PhonebookRequest
import me.velnodor.android.app.data.entities.requests.ProductsRequest
import me.velnodor.android.app.data.entities.requests.PushSettingsRequest
import me.velnodor.android.app.data.entities.requests.ReviewsRequest
import me.velnodor.android.app.data.entities.requests.SearchProductRequest
import me.velnodor.android.app.data.entities.requests.SearchRequest
import me.velnodor.android.app.data.entities.requests.TwitterAccessTokenRequest
import me.velnodor.android.app.data.entities.requests.TwitterOAuthStartRequest
import me.velnodor.android.app.data.entities.requests.TwitterOAuthStartResponse
import me.velnodor.android.app.data.entities.requests.UriCheckRequest
import me.velnodor.android.app.data.entities.requests.UserListRequest
import me.velnodor.android.app.data.entities.requests.UsersRequest
import me.velnodor.android.app.data.entities.responses.AccountInfoResponse
import me.velnodor.android.app.data.entities.responses.AddToWantManyResponse
import me.velnodor.android.app.data.entities.responses.ChangeAvatarResponse
import me.velnodor.android.app.data.entities.responses.Cinema
import me.velnodor.android.app.data.entities.responses.Comment
import me.velnodor.android.app.data.entities.responses.DiscussionResponse
import me.velnodor.android.app.data.entities.responses.ExploreResponse
import me.velnodor.android.app.data.entities.responses.Genre
import me.velnodor.android.app.data.entities.responses.GenresResponse
import me.velnodor.android.app.data.entities.responses.LeaderboardResponse
import me.velnodor.android.app.data.entities.responses.MentionResponse
import me.velnodor.android.app.data.entities.responses.PersonFansResponse
import me.velnodor.android.app.data.entities.responses.PersonProductsResponse
import me.velnodor.android.app.data.entities.responses.PersonResponse
import me.velnodor.android.app.data.entities.responses.PhonebookResponse
import me.velnodor.android.app.data.entities.responses.ProductEventResponse
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductList
import me.velnodor.android.app.data.entities.responses.ProductResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.data.entities.responses.ProductsResponse
import me.velnodor.android.app.data.entities.responses.SearchResponse
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.data.entities.responses.SettingsResponse
import me.velnodor.android.app.data.entities.responses.SocialEventResponse
import me.velnodor.android.app.data.entities.responses.Streaming
import me.velnodor.android.app.data.entities.responses.TokenResponse
import me.velnodor.android.app.data.entities.responses.TrailerResponse
import me.velnodor.android.app.data.entities.responses.UpdateInfo
import me.velnodor.android.app.data.entities.responses.UriCheckResponse
import me.velnodor.android.app.data.entities.responses.UserInfoResponse
import me.velnodor.android.app.data.entities.responses.UserResponse
import me.velnodor.android.app.data.entities.responses.UserSearchResponse
import me.velnodor.android.app.data.entities.responses.UserSuggestionsResponse
import me.velnodor.android.app.data.entities.responses.UsersResponse
import me.velnodor.android.app.data.entities.responses.WatchedStatShow

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The base URL, body converter and Rx call adapter come from the Retrofit instance that creates
 * the proxy, not from this interface, so relative paths here resolve against that base URL.
 */
interface MustApiService {
    /**
     * Retrofit URL-encodes path values, so a Long id is inserted as its decimal digits, e.g. 42
     * gives persons/42.
     */
    @GET("persons/{person_id}")
    fun getPerson(@Path("person_id") person_id: Long): Single<PersonResponse>

    /**
     * Like and unlike share one path and differ only by verb, PUT for like and DELETE for unlike.
     * The same pairing recurs for selections, discussions, following and account privacy.
     */
    @PUT("persons/{person_id}/likes")
    fun likePerson(@Path("person_id") person_id: Long): Completable

    @DELETE("persons/{person_id}/likes")
    fun unlikePerson(@Path("person_id") person_id: Long): Completable

    @GET("persons/{person_id}/products")
    fun getPersonProducts(@Path("person_id") person_id: Long): Single<PersonProductsResponse>

    @GET("products/{id}")
    fun getProduct(@Path("id") id: Long): Single<ProductResponse>

    /**
     * Takes the same filters as getProductWatches plus group_by. For example, limit = 20 and
     * offset = 40 with every other argument null requests
     * products/{id}/seasons/watches?limit=20&offset=40.
     */
    @GET("products/{product_id}/seasons/watches")
    fun getSeasonWatches(
        @Path("product_id") product_id: Long,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("query") query: String?,
        @Query("my_followings") myFollowings: Boolean?,
        @Query("with_reviews") withReviews: Boolean?,
        @Query("with_rates") withRates: Boolean?,
        @Query("group_by") group_by: String?): Single<UsersResponse>

    /**
     * query, limit and offset are each sent only when non-null. The argument order here is limit,
     * offset, query.
     */
    @GET("persons/{person_id}/likes")
    fun getPersonFans(@Path("person_id") person_id: Long,
                      @Query("limit") limit: Int?,
                      @Query("offset") offset: Int?,
                      @Query("query") query: String?): Single<PersonFansResponse>

    /**
     * A Boolean flag is sent as true or false when given and omitted when null. Null and false are
     * therefore different requests: false sends my_followings=false.
     */
    @GET("products/{product_id}/watches")
    fun getProductWatches(
        @Path("product_id") product_id: Long,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("query") query: String?,
        @Query("my_followings") myFollowings: Boolean?,
        @Query("with_reviews") withReviews: Boolean?,
        @Query("with_rates") withRates: Boolean?): Single<UsersResponse>

    /**
     * Accepts only paging, query and my_followings. There are no with_reviews or with_rates
     * parameters on this endpoint.
     */
    @GET("products/{product_id}/wants")
    fun getProductWants(
        @Path("product_id") product_id: Long,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("query") query: String?,
        @Query("my_followings") myFollowings: Boolean?): Single<UsersResponse>

    /**
     * Both ids are path segments of the same Long type, so swapping the arguments still compiles
     * but requests a different resource. The product id comes first.
     */
    @GET("products/{product_id}/reviews/{user_id}")
    fun getUserReview(@Path("product_id") product_id: Long, @Path("user_id") user_id: Long): Single<ProductUserResponse>

    /**
     * limit is a non-null Int, so it is always present in the query string.
     */
    @GET("products/{product_id}/similars")
    fun getSimilarProducts(@Path("product_id") product_id: Long, @Query("limit") limit: Int): Single<List<ProductsResponse>>

    /**
     * Returns the raw ResponseBody with no conversion, so the caller reads the image bytes itself
     * and must close the body. type is always sent, rate only when non-null.
     */
    @GET("products/{product_id}/sharing_image")
    fun getSharingImage(@Path("product_id") product_id: Long,@Query("type") type: String, @Query("rate") rate: Int?): Single<ResponseBody>

    /**
     * This endpoint and getProductStreamings return bare JSON arrays, parsed straight into lists
     * rather than a wrapper object.
     */
    @GET("products/{product_id}/cinemas")
    fun getProductCinemas(@Path("product_id") product_id: Long): Single<List<Cinema>>

    @GET("products/{product_id}/streamings")
    fun getProductStreamings(@Path("product_id") product_id: Long): Single<List<Streaming>>

    /**
     * Fetches with POST, so the filters travel in the request body rather than the URL. search,
     * searchProducts, getTrailers and the users/id product reads below work the same way.
     */
    @POST("genres")
    fun getGenres(@Body request: GenresRequest): Single<List<Genre>>

    @POST("search")
    fun search(@Body request: SearchRequest): Single<SearchResponse>

    /**
     * Product search results are parsed as GenresResponse, a different type from the
     * SearchResponse of search.
     */
    @POST("search/products")
    fun searchProducts(@Body request: SearchProductRequest): Single<GenresResponse>

    @POST("trailers")
    fun getTrailers(@Body request: ProductsRequest): Single<List<TrailerResponse>>

    @PUT("selections/{selection_id}/like")
    fun likeSelection(@Path("selection_id") selection_id: Long): Completable

    @DELETE("selections/{selection_id}/like")
    fun unlikeSelection(@Path("selection_id") selection_id: Long): Completable

    /**
     * sort_by is dropped when null. Each entry of options becomes its own query parameter with the
     * Boolean written as true or false, e.g. mapOf("a" to true) adds a=true.
     */
    @GET("selections/{id}")
    fun getSelection(
        @Path("id") id: Long, @Query("sort_by") sortBy: String?, @QueryMap options: Map<String, Boolean>?): Single<Selection>

    @POST("acc/twitter/start")
    fun startTwitterOAuth(@Body request: TwitterOAuthStartRequest): Single<TwitterOAuthStartResponse>

    /**
     * acc/twitter is used with three verbs: POST returns a TokenResponse, PUT an
     * AccountInfoResponse and DELETE nothing. acc/facebook below follows the same pattern.
     */
    @POST("acc/twitter")
    fun loginWithTwitter(@Body request: TwitterAccessTokenRequest): Single<TokenResponse>

    @PUT("acc/twitter")
    fun changeTwitter(@Body request: ChangeTwitterRequest): Single<AccountInfoResponse>

    @DELETE("acc/twitter")
    fun unlinkTwitter(): Completable

    @POST("acc/facebook")
    fun loginWithFacebook(@Body request: AccessTokenRequest): Single<TokenResponse>

    @PUT("acc/facebook")
    fun changeFacebook(@Body request: ChangeFacebookRequest): Single<AccountInfoResponse>

    @DELETE("acc/facebook")
    fun unlinkFacebook(): Completable

    /**
     * Phone login and phone change go through the firebase path, but unlinkPhone uses
     * acc/phone.
     */
    @POST("acc/firebase")
    fun loginWithPhone(@Body request: LoginPhoneRequest): Single<TokenResponse>

    @PUT("acc/firebase")
    fun changePhone(@Body request: ChangePhoneRequest): Single<AccountInfoResponse>

    /**
     * Only completes, with no account data, unlike changePhone, which returns an
     * AccountInfoResponse.
     */
    @DELETE("acc/phone")
    fun unlinkPhone(): Completable

    /**
     * Unlike most writes here, it is a Single and yields the parsed AddToWantManyResponse.
     */
    @POST("data/want_many")
    fun addWantMany(@Body request: AddToWantManyRequest): Single<AddToWantManyResponse>

    /**
     * Takes the id as a String, unlike the Long user ids elsewhere.
     */
    @GET("users/id/{user_id}")
    fun getUserById(@Path("user_id") userId: String): Single<UserInfoResponse>

    /**
     * uri is URL-encoded as one path segment, so characters such as / or ? inside it are escaped
     * instead of changing the route.
     */
    @GET("users/uri/{uri}")
    fun getUserByUri(@Path("uri") uri: String): Single<UserInfoResponse>

    @GET("users/suggestions")
    fun getUserSuggestions(): Single<UserSuggestionsResponse>

    @POST("users/search")
    fun searchUsers(@Body request: UsersRequest): Single<UserSearchResponse>

    /**
     * Unlike getSelection, sortBy and options are non-null here, so sort_by is always sent.
     * list_name is a free String segment.
     */
    @GET("users/id/{user_id}/lists/{list_name}")
    fun getUserList(
        @Path("user_id") user_id: Long, @Path("list_name") list_name: String, @Query("sort_by") sortBy: String, @QueryMap options: Map<String, Boolean>): Single<ProductList>

    @DELETE("discussions/{discussion_id}/likes")
    fun unlikeDiscussion(@Path("discussion_id") discussion_id: Long): Completable

    /**
     * The body is a raw Gson JsonObject, so callers choose exactly which fields go into the PATCH.
     * The updated ProductUserResponse comes back.
     */
    @PATCH("users/id/{user_id}/products/{product_id}")
    fun updateUserProduct(@Path("user_id") user_id: Long, @Path("product_id") product_id: Long, @Body body: JsonObject): Single<ProductUserResponse>

    /**
     * getWatchedStats and getUserProductsEmbedded take the same ProductsRequest body type, each
     * under users/id/{user_id}.
     */
    @POST("users/id/{user_id}/products")
    fun getUserProducts(@Path("user_id") user_id: Long, @Body body: ProductsRequest): Single<List<ProductUserResponse>>

    @DELETE("users/id/{user_id}/products/{product_id}")
    fun removeUserProduct(@Path("user_id") user_id: Long, @Path("product_id") product_id: Long): Completable

    @POST("users/id/{user_id}/shows/watched_stats")
    fun getWatchedStats(@Path("user_id") user_id: Long, @Body body: ProductsRequest): Single<List<WatchedStatShow>>

    /**
     * The embed query is fixed in the relative URL, so every call sends embed=product,review. The
     * result is parsed as ProductInfoResponse, not the ProductUserResponse that getUserProducts
     * gets from the same path.
     */
    @POST("users/id/{user_id}/products?embed=product,review")
    fun getUserProductsEmbedded(
        @Path("user_id") userId: Long, @Body request: ProductsRequest): Single<List<ProductInfoResponse>>

    /**
     * positionOfUser is a non-null Long, so position_of_user is always sent.
     */
    @GET("users/leaderboard")
    fun getLeaderboard(@Query("position_of_user") positionOfUser: Long): Single<LeaderboardResponse>

    /**
     * Needs both ids because the comment is addressed inside its discussion's path.
     */
    @DELETE("discussions/{discussion_id}/comments/{comment_id}")
    fun deleteComment(@Path("discussion_id") discussion_id: Long, @Path("comment_id") comment_id: Long): Completable

    @PUT("discussions/{discussion_id}/likes")
    fun likeDiscussion(@Path("discussion_id") discussion_id: Long): Completable

    @POST("discussions/{discussion_id}/comments")
    fun postComment(@Path("discussion_id") discussion_id: Long, @Body request: CommentRequest): Single<Comment>

    /**
     * include_comments is always sent, while limit, from_comment_id and till_comment_id are each
     * omitted when null. For example, includeComments = true, limit = 10 and both ids null sends
     * include_comments=true&limit=10.
     */
    @GET("discussions/{discussion_id}")
    fun getDiscussion(
        @Path("discussion_id") discussion_id: Long, @Query("include_comments") includeComments: Boolean, @Query("limit") limit: Int?, @Query("from_comment_id") fromCommentId: Long?, @Query("till_comment_id") tillCommentId: Long?): Single<DiscussionResponse>

    /**
     * from, till and count are all optional. With all three null the request is plain
     * activity/content. getSocialActivity takes the same parameters.
     */
    @GET("activity/content")
    fun getContentActivity(@Query("from") from: Long?, @Query("till") till: Long?, @Query("count") count: Int?): Single<ProductEventResponse>

    @GET("activity/social")
    fun getSocialActivity(@Query("from") from: Long?, @Query("till") till: Long?, @Query("count") count: Int?): Single<SocialEventResponse>

    @GET("activity/updates")
    fun getActivityUpdates(): Single<UpdateInfo>

    /**
     * The argument order is query, limit, offset, which differs from the limit, offset, query
     * order of getPersonFans. Positional calls must follow each signature.
     */
    @GET("discussions/{discussion_id}/mention_suggests")
    fun getMentionSuggestions(
        @Path("discussion_id") discussion_id: Long, @Query("query") query: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): Single<MentionResponse>

    @POST("products/{product_id}/reviews")
    fun postReviews(@Path("product_id") product_id: Long, @Body request: ReviewsRequest): Single<List<ProductUserResponse>>

    @GET("settings")
    fun getSettings(): Single<SettingsResponse>

    /**
     * checkUri is a POST that returns UriCheckResponse. changeUri is a separate PUT with its own
     * body and only completes.
     */
    @POST("acc/uri/check")
    fun checkUri(@Body request: UriCheckRequest): Single<UriCheckResponse>

    @PUT("acc/uri")
    fun changeUri(@Body request: ChangeUriRequest): Completable

    /**
     * gender goes into the path, not a body, so the value is URL-encoded into the route.
     */
    @PUT("acc/gender/{gender}")
    fun changeGender(@Path("gender") gender: String): Completable

    @GET("acc")
    fun getAccount(): Single<AccountInfoResponse>

    /**
     * The name change uses POST, while most other acc setters here use PUT.
     */
    @POST("acc/name")
    fun changeName(@Body request: ChangeNameRequest): Completable

    /**
     * acc/private is toggled by verb alone, PUT for private and DELETE for public, with no body
     * either way.
     */
    @PUT("acc/private")
    fun makeAccountPrivate(): Completable

    @DELETE("acc/private")
    fun makeAccountPublic(): Completable

    /**
     * Reads and writes share PushSettingsRequest, so a fetched value can be edited and passed
     * straight to updatePushSettings.
     */
    @GET("acc/push_messages")
    fun getPushSettings(): Single<PushSettingsRequest>

    @PUT("acc/push_messages")
    fun updatePushSettings(@Body request: PushSettingsRequest): Completable

    @PUT("acc/country_language_settings")
    fun changeLanguages(@Body request: ChangeLanguagesRequest): Completable

    /**
     * Only the photo change returns a body. deleteAvatar just completes.
     */
    @PUT("acc/photo")
    fun changeAvatar(@Body request: ChangeAvatarRequest): Single<ChangeAvatarResponse>

    @DELETE("acc/photo")
    fun deleteAvatar(): Completable

    /**
     * Follow state uses the PUT/DELETE pairing on acc/following/{user_id}.
     */
    @PUT("acc/following/{user_id}")
    fun followUser(@Path("user_id") user_id: Long): Completable

    @DELETE("acc/following/{user_id}")
    fun unfollowUser(@Path("user_id") user_id: Long): Completable

    /**
     * Only issues the DELETE request. This interface stores nothing, so no local state changes
     * here.
     */
    @DELETE("acc/session")
    fun logout(): Completable

    @POST("acc/phonebook")
    fun uploadPhonebook(@Body request: PhonebookRequest): Single<PhonebookResponse>

    @POST("users")
    fun createUserList(@Body request: UserListRequest): Single<UserResponse>

    /**
     * Shares activity/updates and the UpdateInfo result with getActivityUpdates. GET reads it, and
     * PATCH sends a FeedViewedRequest.
     */
    @PATCH("activity/updates")
    fun markFeedViewed(@Body body: FeedViewedRequest): Single<UpdateInfo>

    /**
     * name selects the explore section as one URL-encoded path segment.
     */
    @GET("explore/{name}")
    fun getExplore(@Path("name") name: String): Single<ExploreResponse>

    /**
     * Returns a bare JSON array of ProductsResponse, the same element type as getSimilarProducts.
     */
    @GET("discover/suggestions")
    fun getDiscoverSuggestions(): Single<List<ProductsResponse>>
}
