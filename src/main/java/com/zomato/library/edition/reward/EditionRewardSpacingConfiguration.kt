/*
 * Combines per-position spacing from EditionRewardItemSpacingProvider with the text-row check from
 * EditionRewardTextItemChecker, both reading one adapter; the fragment installs it through
 * SpacingDecoration.
 */
package com.zomato.library.edition.reward

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

class EditionRewardSpacingConfiguration(
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    itemSpacingProvider = EditionRewardItemSpacingProvider(
        adapter
    ),
    colorProvider = EditionRewardTextItemChecker(
        adapter
    )
)
