package app.tabbed.home

import com.application.zomato.tabbed.home.HomeRepo

class HomeRepoHolder {

    companion object {
        private var repo: HomeRepo? = null

        /**
         * Creates the repo on first access and returns that same instance afterwards.
         */
        val repoService: HomeRepo
            get() {
                if (repo == null) {
                    repo = HomeRepo(HomeRemoteRepository())
                }
                return repo!!
            }

        /**
         * The shared repository, null before the first use or once cleared; after it is cleared
         * the next repoService read builds a new one.
         */
        var current: HomeRepo?
            get() = repo
            set(value) {
                repo = value
            }
    }
}
