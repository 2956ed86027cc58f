package com.zomato.library.edition.reward

import com.zomato.library.edition.rewardpage.RewardPageViewModel

/**
 * Invoking this function reloads the reward page data of the given [RewardPageViewModel].
 */
class EditionRewardOverlayFunction(rewardPageViewModel: RewardPageViewModel):Function0<Unit> by (rewardPageViewModel::getRewardPageData)
