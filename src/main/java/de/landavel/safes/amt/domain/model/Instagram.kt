/*
 * Holds one Instagram message event: its direction, the other party's name and id, the message
 * text, a time kept as a display string, and an optional result, categories and avatar. As a data
 * class, instances compare and copy across all eight fields.
 */
package de.landavel.safes.amt.domain.model

data class Instagram(
    val action: InstagramAction,
    val fromTo: String,
    val fromToId: String,
    val result: String? = null,
    val message: String,
    val time: String,
    val categories: List<String>? = null,
    val avatar: String?
) {

    companion object {
        /**
         * Three fixed entries: a Sent entry with a result and one category, a Received entry with
         * a category but no result, and a Received entry with null categories. Avatar is null in
         * all three.
         */
        val fakeList = listOf(
            Instagram(
                action = InstagramAction.Sent,
                fromTo = "Alex Sample",
                fromToId = "alex_sample01",
                result = "but the action was blocked Successfully",
                message = "I'm going to kill him",
                time = "25 mins ago",
                categories = listOf("Disrespectful"),
                avatar = null
            ),
            Instagram(
                action = InstagramAction.Received,
                fromTo = "Alex Sample",
                fromToId = "alex_sample01",
                result = null,
                message = "I'm going to kill him",
                time = "25 mins ago",
                categories = listOf("Disrespectful"),
                avatar = null
            ),
            Instagram(
                action = InstagramAction.Received,
                fromTo = "Alex Sample",
                fromToId = "alex_sample01",
                result = null,
                message = "I'm going to kill him",
                time = "25 mins ago",
                categories = null,
                avatar = null
            )
        )
    }
}
