/*
 * Fetches Firestore collections and hands the decoded results to a ResponseListener. Each method
 * starts an asynchronous get and returns at once, and the result arrives later in a success
 * callback. A non-empty snapshot goes to onSuccess, and an empty one reports ConnectionError
 * through onFailure. Only success listeners are attached, so a get that fails calls neither
 * callback. getImages and getGeneralImages refill shared lists on this singleton before passing
 * them on.
 */
package com.evlara.islamiccalendar.data.online

import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.models.Athkar
import com.evlara.islamiccalendar.data.models.AthkarCategory
import com.evlara.islamiccalendar.data.models.Hadeeth
import com.evlara.islamiccalendar.data.models.Image
import com.evlara.islamiccalendar.data.models.UpdateInfo
import com.evlara.islamiccalendar.data.models.UserMessage
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.google.firebase.firestore.FirebaseFirestore

/**
 * This class is responsible for getting online data from the [FirebaseFirestore]
 *
 * Data received with [ResponseListener]
 *
 *
 * @see ResponseListener
 */
object Firebase {

    /**
     * getImages clears and refills this buffer. Listeners get this same list object, so a later
     * getImages call changes the contents an earlier receiver holds.
     */
    private var allImages: MutableList<Image> = mutableListOf()
    private var generalImages: MutableList<Image> = mutableListOf()
    /**
     * Holds the list most recently passed to the listener of getHadeethAndTheker.
     */
    private var hadeethItems: List<Hadeeth> = mutableListOf()


    fun getImages(collectionPath: String, responseListener: ResponseListener<List<Image>>) {
        val reference = FirebaseFirestore.getInstance().collection(collectionPath)
        reference.get().addOnSuccessListener {
            // isEmpty is true when the collection returned no documents, and that case is reported
            // as ConnectionError.
            if (!it.isEmpty) {
                allImages.clear()
                for (i in it) {
                    // toObject maps document fields onto Image properties by name, which needs
                    // Image to have a no-argument constructor.
                    val model = i.toObject(Image::class.java)
                    allImages.add(model)
                }
                responseListener.onSuccess(allImages)
            } else
                responseListener.onFailure(ErrorType.ConnectionError)
        }
    }

    /**
     * Follows the same flow as getImages but uses its own buffer, so the two results don't
     * overwrite each other.
     */
    fun getGeneralImages(
        collectionPath: String,
        responseListener: ResponseListener<List<Image>>
    ) {
        val reference = FirebaseFirestore.getInstance().collection(collectionPath)
        reference.get().addOnSuccessListener {
            if (!it.isEmpty) {
                generalImages.clear()
                for (i in it) {
                    val model = i.toObject(Image::class.java)
                    generalImages.add(model)
                }
                responseListener.onSuccess(generalImages)
            } else
                responseListener.onFailure(ErrorType.ConnectionError)
        }
    }

    fun getHadeethAndTheker(responseListener: ResponseListener<List<Hadeeth>>) {
        val reference = FirebaseFirestore.getInstance().collection("/hadeeth_and_athkar")
        reference.get().addOnSuccessListener {
            if (!it.isEmpty) {
                // toObjects decodes every document in one call and builds a new list on each
                // fetch.
                val list = it.toObjects(Hadeeth::class.java)
                hadeethItems = list
                responseListener.onSuccess(list)
            } else
                responseListener.onFailure(ErrorType.ConnectionError)
        }
    }

    fun getUpdateInfo(responseListener: ResponseListener<UpdateInfo>) {
        val reference = FirebaseFirestore.getInstance().collection("/islamic_calendar_data_update_info")
        reference.get().addOnSuccessListener {
            if (!it.isEmpty) {
                val updateInfo = it.toObjects(UpdateInfo::class.java)
                // Only the first document is used: with documents a and b, a goes to onSuccess and
                // b is ignored, and the order follows Firestore's default ordering by document ID.
                responseListener.onSuccess(updateInfo[0])

            } else
                responseListener.onFailure(ErrorType.ConnectionError)
        }
    }

    fun getUserMessage(responseListener: ResponseListener<UserMessage>) {
        // The path runs collection, document, subcollection; its three segments make it a
        // collection reference.
        val reference =
            FirebaseFirestore.getInstance().collection("/messages_to_users/1WekoqbyaQr83au1tD4H/islamic_calendar")
        reference.get().addOnSuccessListener {
            if (!it.isEmpty) {
                val userMessage = it.toObjects(UserMessage::class.java)
                // As with update info, only the first document is passed on.
                responseListener.onSuccess(userMessage[0])
            } else
                responseListener.onFailure(ErrorType.ConnectionError)
        }
    }

    /**
     * Returns a list of [AthkarCategory] from firebase via [responseListener]
     */
    fun getAthkarCategories(responseListener: ResponseListener<List<AthkarCategory>>) {
        val reference = FirebaseFirestore.getInstance().collection("/athkar_categories")
        reference.get().addOnSuccessListener {
            // An empty collection yields ConnectionError rather than an empty list.
            if (!it.isEmpty) {
                val list = it.toObjects(AthkarCategory::class.java)
                responseListener.onSuccess(list)
            } else
                responseListener.onFailure(ErrorType.ConnectionError)
        }
    }

    /**
     * Returns a list of [Athkar] from firebase via [responseListener]
     */
    fun getAthkar(responseListener: ResponseListener<List<Athkar>>) {
        val reference = FirebaseFirestore.getInstance().collection("/athkar")
        reference.get().addOnSuccessListener {
            // A second get starts inside the first one's success callback. Only the inner result
            // is decoded and delivered, and the outer snapshot is discarded.
            reference.get().addOnSuccessListener {
                // Here, it refers to the inner snapshot, which shadows the outer one.
                if (!it.isEmpty) {
                    val list = it.toObjects(Athkar::class.java)
                    responseListener.onSuccess(list)
                } else
                    responseListener.onFailure(ErrorType.ConnectionError)
            }
        }
    }
}
