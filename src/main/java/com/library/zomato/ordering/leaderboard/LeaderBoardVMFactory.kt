/*
 * Builds LeaderBoardVM for ViewModelProvider, wiring a repository over a Retrofit-created service
 * together with the given interaction provider. The service and repository are created lazily on
 * the first create() and reused by later calls on the same factory.
 */
package com.library.zomato.ordering.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.leaderboard.data.LeaderBoardDataSource
import app.leaderboard.data.LeaderBoardRepository
import app.leaderboard.data.LeaderBoardService
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.commons.network.retrofit.RetrofitHelper

class LeaderBoardVMFactory(val interactionProvider: BaseSnippetInteractionProvider) : ViewModelProvider.Factory {
    val service: LeaderBoardService by lazy {
        RetrofitHelper.createService(LeaderBoardService::class.java)
    }

    val repo: LeaderBoardDataSource by lazy {
        LeaderBoardRepository(service)
    }

    override fun <T : ViewModel> create(modelClass: java.lang.Class<T>): T {
        val vm = if (modelClass.isAssignableFrom(LeaderBoardVM::class.java)) {
            LeaderBoardVM(repo, interactionProvider)
        } else null
        // A modelClass that is neither LeaderBoardVM nor one of its supertypes yields null here
        // and so throws IllegalArgumentException.
        return vm as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
    }
}
