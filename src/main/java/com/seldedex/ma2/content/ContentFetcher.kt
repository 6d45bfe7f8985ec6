/*
 * Fetches the contents of a single category chosen by alias by chaining two NautilusContent calls:
 * first the category list, then the content list filtered to the matching category's id. Results
 * and failures reach the caller only through the two callbacks passed to onFetch. ErrorResult
 * tells which stage failed and whether it was an API or a network failure.
 */
package com.seldedex.ma2.content

/**
 * コンテンツを取得するクラス。
 * @property alias コンテンツ取得する対象カテゴリのaliasを指定します。
 */
class ContentFetcher(
    private val alias: String
) {
    /**
     * API-process failures map to the *_ERROR values and exceptions map to the *_NETWORK_ERROR
     * values, separately for the category stage and the content stage.
     */
    enum class ErrorResult {
        ALIAS_NOT_FOUND, GET_CATEGORY_ERROR, GET_CATEGORY_NETWORK_ERROR,
        GET_CONTENT_ERROR, GET_CONTENT_NETWORK_ERROR
    }

    /**
     * 指定aliasのカテゴリコンテンツを取得します。
     * 取得したコンテンツはカテゴリ名とともにonSuccessに渡されます。
     * @param onSuccess コンテンツ取得成功時に実行されます。
     * @param onError コンテンツ取得失敗時に実行されます。
     */
    fun onFetch(
        onSuccess: (String, List<Content>) -> Unit,
        onError: (ErrorResult) -> Unit
    ) {
        NautilusContent.getContentCategoryList(object :
            NautilusContent.CategoryListResponseListener {
            override fun onSuccess(result: List<ContentCategory>) {
                // find returns the first category whose alias matches, so later categories with a
                // duplicate alias are ignored; with no match the fetch ends with ALIAS_NOT_FOUND
                // and no content request is made.
                val category = result.find { it.alias == alias }
                if (category == null) {
                    onError.invoke(ErrorResult.ALIAS_NOT_FOUND)
                    return
                } else {
                    // Every other filter is null, so only the category id narrows the query.
                    NautilusContent.getCommonContentList(
                        assemblyId = null,
                        groupCodeList = null,
                        contentTypeList = null,
                        fullTextSearchWord = null,
                        categoryIdList = listOf(category.categoryId),
                        rangeLatitude = null,
                        rangeLongitude = null,
                        rangePoint = null,
                        responseListener = object : NautilusContent.ContentListResponseListener {
                            override fun onSuccess(result: List<Content>) {
                                onSuccess.invoke(category.categoryName, result)
                            }

                            override fun onApiProcessFailure(error: ContentApiError) {
                                onError.invoke(ErrorResult.GET_CONTENT_ERROR)
                            }

                            override fun onFailure(e: Exception) {
                                onError.invoke(ErrorResult.GET_CONTENT_NETWORK_ERROR)
                            }
                        }
                    )
                }
            }

            override fun onApiProcessFailure(error: ContentApiError) {
                onError.invoke(ErrorResult.GET_CATEGORY_ERROR)
            }

            override fun onFailure(e: Exception) {
                onError.invoke(ErrorResult.GET_CATEGORY_NETWORK_ERROR)
            }

        })
    }
}
