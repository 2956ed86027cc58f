/*
 * Turns a list of deserialized form entries into the flat list of UniversalRvData items to
 * display, and sets each item's spacing. curate walks the entries in order and appends one or more
 * items per entry, then a closing spacer. Radio groups go through addRadioButtonList, which tags
 * the buttons with group ids and then calls addFormItems to expand the children of the
 * default-selected option from the extraData lookup. addFormItems can call back into
 * addRadioButtonList, so nested groups expand recursively. createInputData and createTitleData
 * build the group-tagged child items.
 */
package com.zomato.library.edition.form

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import app.edition.interaction.SnippetDataFactory
import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.library.edition.form.EditionFormDeserializer.CellSnippetType1Data
import com.zomato.library.edition.form.EditionFormDeserializer.CheckBoxSnippetType1Data
import com.zomato.library.edition.form.EditionFormDeserializer.EditionBannerSnippetData
import com.zomato.library.edition.form.EditionFormDeserializer.EditionCreditLimitSnippetData
import com.zomato.library.edition.form.EditionFormDeserializer.EditionTextSnippetType1Data
import com.zomato.library.edition.form.EditionFormDeserializer.InputTextType1Data
import com.zomato.library.edition.form.EditionFormDeserializer.RadioButtonType1Data
import com.zomato.library.edition.form.EditionFormDeserializer.SelectorSnippetData
import com.zomato.library.edition.form.EditionFormDeserializer.TypeData
import com.zomato.library.edition.form.models.EditionZInputTypeData
import com.zomato.library.edition.form.models.EditionZRadioButtonData
import com.zomato.library.edition.form.models.EditionZTextViewData
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.library.edition.misc.models.EditionSpaceData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

/**
 * Holds no state of its own; each function reads its arguments and appends to the caller's mutable
 * list.
 */
object EditionFormCurator {
    /**
     * An entry whose formData matches none of the branches below adds nothing. When bundle is
     * given, it supplies saved input text keyed by input id. extraData is read only to expand the
     * children of radio groups.
     */
    fun curate(list: List<TypeData>?, extraData: HashMap<String, TypeData>?, bundle: Bundle?): MutableList<UniversalRvData> {
        val universalRvData = mutableListOf<UniversalRvData>()
        list?.forEach { rawData ->
            when (rawData.formData) {
                is EditionBannerSnippetData -> {
                    // Added only when the banner model is present. Its inline spacing returns the
                    // same values as BasicFormSpacingConfig.
                    rawData.formData.editionBannerModel?.apply {
                        spacingConfiguration = (object : SpacingConfiguration {
                            override fun getLeftSpacing() =
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                            override fun getRightSpacing() =
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                            override fun getTopSpacing() =
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                            override fun getBottomSpacing() = Int.MIN_VALUE
                        })

                        universalRvData.add(this)
                    }
                }

                is InputTextType1Data -> {
                    // Only the third and fourth layout slots get the base dimension; every other
                    // slot is zero.
                    val data = ZInputTypeData(rawData.formData.inputTextData).apply {
                        layoutConfigData = (
                            LayoutConfigData(
                                0, 0, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base,
                                0, 0, 0, 0, 0, 0
                            )
                        )
                        imeOptions = EditorInfo.IME_ACTION_DONE
                        bundle?.let {
                            // Restores text saved in the bundle under the input's id. A missing or
                            // blank saved value leaves whatever text the item already has.
                            val text = it.getString(rawData.formData.inputTextData?.id)
                            if (!text.isNullOrBlank()) {
                                this.text = text
                            }
                        }
                    }

                    universalRvData.add(data)
                }

                is EditionTextSnippetType1Data -> {
                    // Uses the same text styling and spacing as createTitleData, but it is wrapped
                    // as a plain ZTextViewItemRendererData with no group tags.
                    val textData = ZTextData.create(25, rawData.formData.textSnippetData?.titleData)
                    val layoutConfigData = LayoutConfigData(
                        R.dimen.sushi_spacing_loose, 0, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra,
                        0, 0, 0, 0, 0, 0
                    )
                    val data = ZTextViewItemRendererData(
                        ZTextViewItemData(
                            textData,
                            null,
                            android.R.attr.textColorPrimary,
                            0,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            layoutConfigData
                        )
                    )
                    universalRvData.add(data)
                }

                is EditionCreditLimitSnippetData -> {
                    // apply runs only on a non-null model, so data is null exactly when
                    // creditLimitData is null, and then nothing is added.
                    val data = rawData.formData.creditLimitData?.apply {
                        // One dimension fills both the third and the fourth layout slots.
                        val bottomPaddingResId = R.dimen.sushi_spacing_extra

                        layoutConfigData = (
                            LayoutConfigData(
                                0, 0, bottomPaddingResId, bottomPaddingResId,
                                0, 0, 0, 0, 0, 0
                            )
                        )
                    }
                    if (data != null) {
                        universalRvData.add(data)
                    }
                }

                is RadioButtonType1Data -> {
                    // A top-level group: child is false and no parentId is passed, so its items
                    // carry a null parentGroupID.
                    addRadioButtonList(universalRvData, rawData.formData, extraData, false)
                }

                is CheckBoxSnippetType1Data -> {
                    // Uses the macro dimension in the first slot and the extra dimension in the
                    // two side slots, the same as radio buttons and child inputs.
                    val data = ZCheckBox2Data(rawData.formData.checkBoxData, null, null).apply {
                        layoutConfigData = (
                            LayoutConfigData(
                                R.dimen.sushi_spacing_macro, 0, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra,
                                0, 0, 0, 0, 0, 0
                            )
                        )
                    }

                    universalRvData.add(data)
                }

                is SelectorSnippetData -> {
                    // Selector models are added unchanged, with no spacing applied here; a null
                    // selector adds nothing.
                    rawData.formData.selectorData?.apply { universalRvData.add(this) }
                }

                is CellSnippetType1Data -> {
                    // The cell list id serves as the group id for the optional title and for every
                    // cell or horizontal row built below.
                    val gId = rawData.formData.cellList?.id
                    val layoutData = rawData.formData.layoutData
                    rawData.formData.cellList?.titleData?.let {
                        EditionGenericListCurator.addGroupedTextSnippet(
                            universalRvData,
                            it,
                            gId,
                            gId,
                            false
                        )
                    }
                    // Only an exact "grid" lays the cells out one by one. "carousel", any other
                    // value and a missing layoutData all produce the same single horizontal row
                    // item.
                    when (layoutData?.layoutType) {
                        "carousel" -> {
                            universalRvData.add(
                                SnippetDataFactory.buildHorizontalRvData(
                                    rawData.formData.cellList?.itemList,
                                    gId
                                )
                            )
                        }

                        "grid" -> {
                            // Cells are collected and then added flat to the main list, so each
                            // cell is its own item. A null entry still gets a ZCellData; only the
                            // tracking extraction is skipped for it.
                            val rvList: MutableList<UniversalRvData> = mutableListOf()
                            rawData.formData.cellList?.itemList?.forEach { data ->
                                ZCellData(data, gId).also {
                                    if (data != null) {
                                        it.extractAndSaveBaseTrackingData(data)
                                    }
                                    // Inside this branch layoutType is "grid", so layoutData is
                                    // non-null, and every cell gets a span config built from that
                                    // type and sectionCount.
                                    layoutData?.let { layoutData ->
                                        it.spanLayoutConfig = SpanLayoutConfig.create(
                                            SpanLayoutConfigData(
                                                layoutData.layoutType,
                                                layoutData.sectionCount
                                            )
                                        )
                                    }
                                    val spacingResId = R.dimen.sushi_spacing_extra
                                    it.layoutConfigData = LayoutConfigData(
                                        spacingResId, 0, spacingResId, spacingResId,
                                        0, 0, 0, 0, 0, 0
                                    )
                                }.apply {
                                    rvList.add(this)
                                }
                            }

                            universalRvData.addAll(rvList)
                        }

                        else -> {
                            universalRvData.add(
                                SnippetDataFactory.buildHorizontalRvData(
                                    rawData.formData.cellList?.itemList,
                                    gId
                                )
                            )
                        }
                    }
                }
            }
        }

        // Always appended, so the result is never empty: a null or empty list returns just this
        // spacer.
        universalRvData.add(EditionSpaceData(R.dimen.sushi_spacing_alone))
        return universalRvData
    }

    /**
     * Appends, in order, the group's title if it has one, one EditionRvGridData holding every
     * option, and then the items for the default option's children. Nothing is added when
     * radioButtonDataList is null. child and parentId are stamped onto every item, which tells
     * nested groups apart from top-level ones.
     */
    fun addRadioButtonList(
        universalRvData: MutableList<UniversalRvData>,
        data: RadioButtonType1Data,
        extraData: HashMap<String, TypeData>?,
        child: Boolean,
        parentId: String? = null
    ) {
        val radioButtonList = mutableListOf<UniversalRvData>()
        data.radioButtonDataList?.let { rbList ->
            var defChildren: List<String>? = null
            rbList.titleData?.let {
                universalRvData.add(createTitleData(it, parentId, rbList.id, child))
            }
            // Each option becomes one button tagged with this group's id. Span settings come from
            // the group's layoutConfigData and are the same for every button; they stay unset when
            // that config is absent.
            rbList.itemList?.forEach { radioData ->
                EditionZRadioButtonData(radioData, rbList.id).let { rbData ->
                    data.layoutConfigData?.let { rb ->
                        rbData.spanLayoutConfig =
                            SpanLayoutConfig.create(SpanLayoutConfigData(rb.layoutType, rb.sectionCount))
                    }
                    val spacingResId = R.dimen.sushi_spacing_extra
                    rbData.layoutConfigData = LayoutConfigData(
                        R.dimen.sushi_spacing_macro, 0, spacingResId, spacingResId,
                        0, 0, 0, 0, 0, 0
                    )
                    rbData.isChild = child
                    rbData.parentGroupID = parentId
                    rbData.groupID = rbList.id
                    radioButtonList.add(rbData)

                    // Children of the default-selected option are shown below the group
                    if (rbData.radioButtonData?.isDefaultSelected == true && !rbData.radioButtonData.snippetChildrenIDs.isNullOrEmpty()) {
                        // If several default-selected options have children, the last one in
                        // itemList wins, because each match overwrites defChildren.
                        defChildren = rbData.radioButtonData.snippetChildrenIDs
                    }
                }
            }

            // All the buttons go into a single grid item that carries the same group tags as the
            // buttons.
            EditionRvGridData(radioButtonList).let {
                it.parentGroupID = parentId
                it.groupID = rbList.id
                it.isChild = child
                universalRvData.add(it)
            }

            // The children follow the grid, with this group's id as their parent. Example: group
            // g1's default option lists [c1, c2], where c1 is radio group g2 and c2 is input i1.
            // The output is title g1, grid g1, title g2, grid g2, g2's own default children, title
            // i1 and input i1 (titles only where present). Both g2 and i1 are tagged with parent
            // g1.
            addFormItems(defChildren, extraData, universalRvData, rbList.id)
        }
    }

    /**
     * Children are appended in childrenIds order. Nothing is added for a child when childrenIds or
     * extraData is null, when the id is missing from extraData, or when its formData is null. Only
     * radio groups and text inputs are expanded; other entry types are ignored.
     */
    fun addFormItems(
        childrenIds: List<String>?,
        extraData: HashMap<String, TypeData>?,
        universalRvData: MutableList<UniversalRvData>,
        parentId: String?
    ) {
        childrenIds?.forEach { childId ->
            // Skips a child id that has no form data
            (extraData?.get(childId)?.formData ?: return@forEach).let { childRawData ->
                when (childRawData) {
                    is RadioButtonType1Data -> {
                        // Passes the same extraData, so a nested group's own default children are
                        // expanded too. The parent group id passed here becomes the nested group's
                        // parentGroupID.
                        addRadioButtonList(universalRvData, childRawData, extraData, true, parentId)
                    }

                    is InputTextType1Data -> {
                        // Nothing is added when inputTextData is null. Otherwise the optional
                        // title and the input both take the input's own id as their group id.
                        childRawData.inputTextData?.apply {
                            titleData?.let {
                                val data = createTitleData(it, parentId, id, true)
                                universalRvData.add(data)
                            }

                            val data = createInputData(this, parentId, true)
                            universalRvData.add(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the top-level input in curate, no IME action is set here and no saved text is read
     * from a bundle. groupID is the input's own id, and parentGroupID is the enclosing group.
     */
    fun createInputData(
        inputData: InputTextData,
        parentId: String?,
        child: Boolean
    ): EditionZInputTypeData {
        return EditionZInputTypeData(inputData, parentId).apply {
            val spacingResId = R.dimen.sushi_spacing_macro
            val sideGapsResId = R.dimen.sushi_spacing_extra
            layoutConfigData = (
                LayoutConfigData(
                    spacingResId, 0, sideGapsResId, sideGapsResId,
                    0, 0, 0, 0, 0, 0
                )
            )
            this.parentGroupID = parentId
            this.groupID = inputData.id
            this.isChild = child
        }
    }

    /**
     * Uses the same ZTextData.create call and layout config as the text snippet branch of curate.
     * The result is an EditionZTextViewData carrying child and group tags, so the title can be
     * matched to its group.
     */
    fun createTitleData(
        titleData: TextData,
        parentId: String?,
        id: String?,
        child: Boolean
    ): EditionZTextViewData {
        val data = ZTextData.create(25, titleData)
        val layoutConfigData = LayoutConfigData(
            R.dimen.sushi_spacing_loose, 0, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra,
            0, 0, 0, 0, 0, 0
        )

        return EditionZTextViewData(
            ZTextViewItemData(
                data,
                null,
                android.R.attr.textColorPrimary,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                layoutConfigData
            )
        ).apply {
            isChild = child
            parentGroupID = parentId
            groupID = id
        }
    }
}
