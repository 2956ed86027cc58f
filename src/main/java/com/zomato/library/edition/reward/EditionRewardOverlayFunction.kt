package com.zomato.library.edition.reward

import app.base.library.edition.rewards.EditionRewardViewModel as RewardPageViewModel

/**
 * Invoking this function reloads the reward page data of the given [RewardPageViewModel].
 */
class EditionRewardOverlayFunction(rewardPageViewModel: RewardPageViewModel):Function0<Unit> by (rewardPageViewModel::getRewardPageData)
