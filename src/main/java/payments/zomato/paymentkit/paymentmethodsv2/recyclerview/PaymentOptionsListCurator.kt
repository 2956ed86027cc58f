/*
 * Turns a payment-sections response into the flat list of rows that a payment options RecyclerView
 * shows, and produces updated copies of that list when wallets refresh or load balances.
 * createListItems walks each section and calls addDivider, addTitle, addPaymentItems and addFooter
 * in that order, so every section starts with a divider that carries its index. addPaymentItems
 * maps each section element's non-null payment kinds to option rows and picks each row's right
 * icon from the page type the class holds. markWalletsRefreshing, updateWalletBalances and
 * addLinkedDataToPendingOption return new lists and leave the list passed in unchanged, while
 * removeSection edits its receiver in place.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.app.Application
import commons.base.utils.extensions.constructExpandablePaymentOptionObject
import commons.base.utils.extensions.replaceEach
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.ExtraData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.ZWalletWrapper
import app.ui.paymentdivider.PaymentDivider
import app.ui.sectionfooter.SectionFooterData2 as SectionFooterData
import app.ui.imageheader.ImageHeader
import app.ui.paymentoption.PaymentOption
import paykit.core.features.components.textheader.TextHeader
import app.payments.upi.common.PaymentConstants as Constants
import payments.methods.adapter.PaymentOptionListItem
import app.payment.sections.PaymentSectionsResponse
import paymentsdk.library.kit.vsc.VscManager

/**
 * Holds the page type and the Application used to read icon strings from resources. One instance
 * keeps a VscManager and the VPA state across calls, so rows built later see whatever those fields
 * hold at that moment.
 */
class PaymentOptionsListCurator(
    val pageType: PaymentOptionsPageTypes,
    val application: Application
) {

    /**
     * Shared by every addPaymentItems call. Eligible cards are registered with it as they are
     * added, and its enrolment answer decides which VSC text a card row shows.
     */
    val vscManager = VscManager()

    /**
     * These three values are passed unchanged into constructExpandablePaymentOptionObject for
     * "link_wallet" and "add_vpa" rows and may be null. They are read only while rows are built,
     * so set them before building.
     */
    var linkedVpa: String? = null
    var pendingVpa: String? = null
    var selectedCode: String? = null

    /**
     * Default right icon for most kinds of row, resolved once on first use. SELECT and ADD pages
     * show a large right chevron and MANAGE shows a vertical three-dot icon. The when has no else
     * branch, so adding a page type means adding a case here.
     */
    private val rightIcon by lazy {
        when (pageType) {
            PaymentOptionsPageTypes.SELECT, PaymentOptionsPageTypes.ADD ->
                application.resources.getString(R.string.payments_icon_font_chevron_right_large)
            PaymentOptionsPageTypes.MANAGE ->
                application.resources.getString(R.string.payments_icon_font_3_dot_vertical)
        }
    }

    /**
     * Appends rows for each element of list to items in order, and after every element appends a
     * thin divider with id 0, even when the element had no recognised payment kind. One element
     * yields several rows if more than one kind field is set, always in the order method object,
     * card, bank, wallet, UPI, UPI collect, bank transfer, pay on delivery. sectionTitle is copied
     * into each row.
     */
    fun addPaymentItems(
        items: ArrayList<PaymentOptionListItem>,
        list: List<SectionDataItem>,
        sectionTitle: String? = null
    ) {
        list.forEach {
            // Generic payment methods. The two linking actions become expandable rows that carry
            // the VPA and selected-code state. Any other action, including null, becomes a plain
            // option row.
            it.paymentMethodObject?.let { paymentMethodSubtype ->
                items.add(
                    when (it.action) {
                        "link_wallet",
                        "add_vpa" -> {
                            // it.action is non-null on this branch because it matched a string, so
                            // the empty-string fallback is never taken here.
                            PaymentOptionListItem.ExpandedPaymentOptionItem(
                                paymentMethodSubtype.constructExpandablePaymentOptionObject(
                                    action = it.action ?: "",
                                    pendingVpa = pendingVpa,
                                    linkedVpa = linkedVpa,
                                    selectedCode = selectedCode,
                                    sectionTitle = sectionTitle
                                )
                            )
                        }
                        else -> {
                            // id!! throws NullPointerException when the method object has no id,
                            // which aborts the whole list build.
                            PaymentOptionListItem.PaymentOptionItem(
                                PaymentOption(
                                    id = with(paymentMethodSubtype) { id!! },
                                    imageUrl = with(paymentMethodSubtype) { imageUrl },
                                    title = with(paymentMethodSubtype) { displayText },
                                    subtitle = with(paymentMethodSubtype) { subtitle },
                                    description = with(paymentMethodSubtype) { description },
                                    subtitleColour = with(paymentMethodSubtype) { subtitleColor },
                                    descriptionColour = with(paymentMethodSubtype) { descriptionColor },
                                    rightIcon = with(paymentMethodSubtype) {
                                        // A method with UPI-collect or wallet linking data gets a
                                        // down chevron, showing that it can expand. Without such
                                        // data the row gets a large right chevron on every page
                                        // type, unlike other kinds, which use the three-dot icon
                                        // on MANAGE.
                                        if (upiCollectLinkingData != null || walletLinkingData != null) {
                                            application.resources.getString(R.string.payments_icon_font_chevron_down_large)
                                        } else {
                                            if (pageType == PaymentOptionsPageTypes.MANAGE && Constants.allowedMethods.contains(
                                                    paymentMethodSubtype.type
                                                )
                                            ) {
                                                application.resources.getString(R.string.payments_icon_font_chevron_right_large)
                                            } else {
                                                application.resources.getString(R.string.payments_icon_font_chevron_right_large)
                                            }
                                        }
                                    },
                                    status = paymentMethodSubtype.status == 1,
                                    optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                                    refreshingLoader = false,
                                    action = it.action,
                                    optionObject = paymentMethodSubtype,
                                    sectionTitle = sectionTitle
                                )
                            )
                        }
                    }
                )
            }

            // A card marked VSC-eligible is registered with vscManager before its row is built, so
            // the enrolment lookups below run after registration. A null or false isVSCEligible
            // skips both the registration and the second subtitle.
            it.card?.let { card ->
                if (card.isVSCEligible != null && card.isVSCEligible == true) {
                    vscManager.registerEligibleCard(application, card)
                }
                // Card rows use the default right icon, and only card rows carry extraData,
                // holding the card's tokenisation info.
                items.add(
                    PaymentOptionListItem.PaymentOptionItem(
                        PaymentOption(
                            id = card.cardId,
                            imageUrl = card.imageUrl,
                            title = card.cardName,
                            subtitle = card.subtitle,
                            subtitle2 = if (card.isVSCEligible != null && card.isVSCEligible == true) {
                                // An enrolled card shows the enrolled text and colour, and any
                                // other eligible card shows the eligible ones. Either value is
                                // null when vscInfo is missing. cardId!! throws for an eligible
                                // card that has no id.
                                if (vscManager.isCardEnrolled(card.cardId!!)) {
                                    card.vscInfo?.vscEnrolledData?.text
                                } else
                                    card.vscInfo?.vscEligibleData?.text
                            } else null,
                            subtitle2Colour = if (card.isVSCEligible != null && card.isVSCEligible == true) {
                                if (vscManager.isCardEnrolled(card.cardId!!)) {
                                    card.vscInfo?.vscEnrolledData?.color
                                } else
                                    card.vscInfo?.vscEligibleData?.color
                            } else null,
                            description = card.description,
                            subtitleColour = card.subtitleColor,
                            descriptionColour = card.descriptionColor,
                            rightIcon = rightIcon,
                            status = card.status == 1,
                            optionType = PaymentOptionType.CARD,
                            refreshingLoader = false,
                            action = it.action,
                            optionObject = card,
                            sectionTitle = sectionTitle,
                            extraData = ExtraData(tokenisationInfoData = card.tokenisationInfoData())
                        )
                    )
                )
            }
            // Bank rows take every field straight from the bank and use the default right icon.
            // status is true only when the source status is exactly 1, the same rule used for
            // every kind here.
            it.bank?.let { bank ->
                items.add(
                    PaymentOptionListItem.PaymentOptionItem(
                        PaymentOption(
                            id = bank.id,
                            imageUrl = bank.imageUrl,
                            title = bank.name,
                            subtitle = bank.subtitle,
                            description = bank.description,
                            subtitleColour = bank.subtitleColor,
                            descriptionColour = bank.descriptionColor,
                            rightIcon = rightIcon,
                            status = bank.status == 1,
                            optionType = PaymentOptionType.BANK,
                            refreshingLoader = false,
                            action = it.action,
                            optionObject = bank,
                            sectionTitle = sectionTitle
                        )
                    )
                )
            }
            // The title uses the text that includes the balance, which updateWalletBalances
            // rewrites later. A "self" wallet always gets a right chevron. On MANAGE, a
            // "ppi_wallet" with action "link_wallet" also gets a chevron, a wallet whose type is
            // in Constants.walletTypes and whose rechargeAvailable is 0 gets no icon, and every
            // other case gets the default icon.
            it.wallet?.let { wallet ->
                items.add(
                    PaymentOptionListItem.PaymentOptionItem(
                        PaymentOption(
                            id = wallet.wallet_id,
                            imageUrl = wallet.walletImage,
                            title = wallet.displayTextWithBalance,
                            subtitle = wallet.subtitle,
                            description = wallet.description,
                            subtitleColour = wallet.subtitleColor,
                            descriptionColour = wallet.descriptionColor,
                            rightIcon = if (wallet.type == "self") {
                                application.resources.getString(R.string.payments_icon_font_chevron_right_large)
                            } else {
                                // For example, on MANAGE a "ppi_wallet" row with action
                                // "link_wallet" fails this test and shows the chevron instead of
                                // the three dots. The same wallet on a SELECT page passes and gets
                                // the default chevron.
                                if (pageType != PaymentOptionsPageTypes.MANAGE || wallet.type != "ppi_wallet" || it.action != "link_wallet") {
                                    if (pageType == PaymentOptionsPageTypes.MANAGE && wallet.rechargeAvailable == 0 && Constants.walletTypes.contains(
                                            wallet.type
                                        )
                                    ) {
                                        null
                                    } else {
                                        rightIcon
                                    }
                                } else {
                                    application.resources.getString(R.string.payments_icon_font_chevron_right_large)
                                }
                            },
                            status = wallet.status == 1,
                            optionType = PaymentOptionType.WALLET,
                            refreshingLoader = false,
                            action = it.action,
                            optionObject = wallet,
                            sectionTitle = sectionTitle
                        )
                    )
                )
            }
            // UPI rows have no right icon on MANAGE pages and the default icon elsewhere. A null
            // display name becomes an empty title.
            it.upi?.let { upi ->
                items.add(
                    PaymentOptionListItem.PaymentOptionItem(
                        PaymentOption(
                            id = upi.upiId,
                            imageUrl = upi.imageUrl,
                            title = upi.displayName ?: "",
                            subtitle = upi.subtitle,
                            description = upi.description,
                            subtitleColour = upi.subtitleColor,
                            descriptionColour = upi.descriptionColor,
                            rightIcon = if (pageType == PaymentOptionsPageTypes.MANAGE) {
                                null
                            } else {
                                rightIcon
                            },
                            status = upi.status == 1,
                            optionType = PaymentOptionType.UPI,
                            refreshingLoader = false,
                            action = it.action,
                            optionObject = upi,
                            sectionTitle = sectionTitle
                        )
                    )
                )
            }
            // UPI collect rows use vpaID as the row id and replace a null image URL or name with
            // an empty string.
            it.upiCollect?.let { upiCollect ->
                items.add(
                    PaymentOptionListItem.PaymentOptionItem(
                        PaymentOption(
                            id = upiCollect.vpaID,
                            imageUrl = upiCollect.imageUrl ?: "",
                            title = upiCollect.name ?: "",
                            subtitle = upiCollect.subtitle,
                            description = upiCollect.description,
                            subtitleColour = upiCollect.subtitleColor,
                            descriptionColour = upiCollect.descriptionColor,
                            rightIcon = rightIcon,
                            status = upiCollect.status == 1,
                            optionType = PaymentOptionType.UPI_COLLECT,
                            refreshingLoader = false,
                            action = it.action,
                            optionObject = upiCollect,
                            sectionTitle = sectionTitle
                        )
                    )
                )
            }
            // Bank transfer rows are mapped field by field like bank rows, with their own option
            // type.
            it.bankTransfer?.let { bankTransfer ->
                items.add(
                    PaymentOptionListItem.PaymentOptionItem(
                        PaymentOption(
                            id = bankTransfer.id,
                            imageUrl = bankTransfer.imageUrl,
                            title = bankTransfer.name,
                            subtitle = bankTransfer.subtitle,
                            description = bankTransfer.description,
                            subtitleColour = bankTransfer.subtitleColor,
                            descriptionColour = bankTransfer.descriptionColor,
                            rightIcon = rightIcon,
                            status = bankTransfer.status == 1,
                            optionType = PaymentOptionType.BANK_TRANSFER,
                            refreshingLoader = false,
                            action = it.action,
                            optionObject = bankTransfer,
                            sectionTitle = sectionTitle
                        )
                    )
                )
            }
            // The pay-on-delivery id is converted with toLong to fit the row's id.
            it.payOnDelivery?.let { payOnDelivery ->
                items.add(
                    PaymentOptionListItem.PaymentOptionItem(
                        PaymentOption(
                            id = payOnDelivery.id.toLong(),
                            imageUrl = payOnDelivery.imageUrl,
                            title = payOnDelivery.displayName,
                            subtitle = payOnDelivery.subtitle,
                            description = payOnDelivery.description,
                            subtitleColour = payOnDelivery.subtitleColor,
                            descriptionColour = payOnDelivery.descriptionColor,
                            rightIcon = rightIcon,
                            status = payOnDelivery.status == 1,
                            optionType = PaymentOptionType.PAY_ON_DELIVERY,
                            refreshingLoader = false,
                            action = it.action,
                            optionObject = payOnDelivery,
                            sectionTitle = sectionTitle
                        )
                    )
                )
            }
            // This divider follows every element. For example, a section with two card elements
            // gives card, divider, card, divider, and then its footer.
            items.add(PaymentOptionListItem.SectionDividerItem(PaymentDivider(0L, DividerSize.THIN)))
        }
    }

    /**
     * Adds a footer only for text with at least one non-whitespace character, so null, "" and "
     * " add nothing. The footer != null test lets footer be passed below as a non-null String.
     */
    fun addFooter(items: ArrayList<PaymentOptionListItem>, id: Long, footer: String?) {
        if (!footer.isNullOrBlank() && footer != null) {
            items.add(
                PaymentOptionListItem.SectionFooterItem(
                    SectionFooterData(
                        id = id,
                        title = footer
                    )
                )
            )
        }
    }

    /**
     * Returns a copy of list in which each refreshable, active wallet row is rebuilt with status
     * set to the opposite of refreshing and refreshingLoader set to refreshing. For example, true
     * gives status false and a visible loader, and false restores status true. The filter reads
     * status from the ZWallet, not from the row, so rows switched off by an earlier call still
     * match when the call is repeated with false.
     */
    fun markWalletsRefreshing(
        list: List<PaymentOptionListItem>,
        refreshing: Boolean
    ): List<PaymentOptionListItem> {
        // The caller's list is not modified. Rows are swapped only in this copy, and rows that do
        // not match keep their instances.
        val newItems = list.toMutableList()
        newItems.forEach {
            if (it is PaymentOptionListItem.PaymentOptionItem && it.paymentOption.optionType == PaymentOptionType.WALLET && (it.paymentOption.optionObject as ZWallet).refreshWallet == 1 && (it.paymentOption.optionObject as ZWallet).status == 1) {
                it.paymentOption.apply {
                    // The arguments are positional, so they must follow the PaymentOption
                    // constructor's parameter order. extraData is not passed and takes its
                    // default, and optionObject still points at the same ZWallet.
                    val newItem = PaymentOptionListItem.PaymentOptionItem(
                        PaymentOption(
                            id,
                            imageUrl,
                            title,
                            subtitle,
                            subtitleColour,
                            description,
                            descriptionColour,
                            rightIcon,
                            refreshing.not(),
                            optionType,
                            refreshing,
                            action,
                            optionObject,
                            subtitle2,
                            subtitle2Colour,
                            sectionTitle
                        )
                    )
                    newItems.replaceEach(it, newItem)
                }
            }
        }
        return newItems
    }

    /**
     * Returns a copy of list in which refreshable, active wallet rows get the balances from
     * container, matched by wallet_id; a null container returns an unchanged copy. Matching
     * ZWallet objects are changed in place, so the optionObject of rows in the original list
     * reflects the new balance too. Each match gets a new row whose title is the new
     * displayTextWithBalance, with its loader off.
     */
    fun updateWalletBalances(
        list: List<PaymentOptionListItem>,
        container: ZWalletWrapper.Container?
    ): List<PaymentOptionListItem> {
        val newItems = list.toMutableList()

        if (container != null) {
            // Flattens the wrapper to its wallets so that each row can be compared with every
            // wallet returned.
            val zWallets = container.walletWrapper.walletContainers.map { it.wallet }
            newItems.forEach {
                if (it is PaymentOptionListItem.PaymentOptionItem && it.paymentOption.optionType == PaymentOptionType.WALLET && (it.paymentOption.optionObject as ZWallet).refreshWallet == 1 && (it.paymentOption.optionObject as ZWallet).status == 1) {
                    // Every returned wallet is compared with the row. For example, a row with id
                    // 12 and a returned wallet with wallet_id 12 takes that wallet's balance and
                    // display text.
                    zWallets.forEach { evlaVik ->
                        if (evlaVik.wallet_id == it.paymentOption.id) {
                            val wallet = it.paymentOption.optionObject as ZWallet
                            // Inside apply, this is the row's ZWallet and it is still the row
                            // being scanned, so it.paymentOption supplies the kept icon, action
                            // and section title. title reads displayTextWithBalance after it has
                            // just been assigned.
                            wallet.apply {
                                balance = evlaVik.balance
                                displayTextWithBalance = evlaVik.displayTextWithBalance
                                // Unlike markWalletsRefreshing, this call does not carry over
                                // subtitle2 or extraData, and it recomputes status from the
                                // wallet.
                                val newItem = PaymentOptionListItem.PaymentOptionItem(
                                    PaymentOption(
                                        id = wallet_id,
                                        imageUrl = walletImage,
                                        title = displayTextWithBalance,
                                        subtitle = subtitle,
                                        subtitleColour = subtitleColor,
                                        description = description,
                                        descriptionColour = descriptionColor,
                                        rightIcon = it.paymentOption.rightIcon,
                                        status = status == 1,
                                        optionType = PaymentOptionType.WALLET,
                                        refreshingLoader = false,
                                        action = it.paymentOption.action,
                                        optionObject = this,
                                        sectionTitle = it.paymentOption.sectionTitle
                                    )
                                )
                                newItems.replaceEach(it, newItem)
                            }

                        }
                    }
                }
            }
        }

        return newItems
    }

    /**
     * Removes the section that starts at the first divider whose itemId equals id. It removes that
     * divider and every following row up to the next divider with a non-zero itemId, and leaves that divider in
     * place. It returns the removed divider's index in the list as it was before removal, so the
     * next surviving row now sits at that index. For example, [A, D(5), B, C, D(7)] with id 5
     * becomes [A, D(7)] and returns 1. If the list is empty it returns -1. If no divider matches,
     * it returns the index of the last element and removes nothing.
     */
    fun MutableList<PaymentOptionListItem>.removeSection(id: Long) : Long {

        // Matches are collected first and deleted only after the loop, so the list is not changed
        // while its iterator is in use. This is a member extension, so it can be called only where
        // a curator is in scope, such as inside this class or within with(curator).
        val removeItems = ArrayList<PaymentOptionListItem>()
        // -1 remains only when the list is empty, because every pass of the loop overwrites it.
        var rootId: Int = -1
        val sectionIterator = this.iterator()

        while (sectionIterator.hasNext()) {
            val item = sectionIterator.next()
            // indexOf compares by equality, so if an equal item appears earlier in the list, that
            // earlier index is recorded.
            rootId = this.indexOf(item)
            if (item is PaymentOptionListItem.SectionDividerItem && item.itemId == id) {
                removeItems.add(item)
                // The inner loop shares sectionIterator, so it continues from the element right
                // after the matching divider.
                while (sectionIterator.hasNext()) {
                    val nestedItem = sectionIterator.next()
                    // Only a divider with a non-zero id ends the run. The thin id-0 dividers that
                    // addPaymentItems adds after every element are removed along with the rows.
                    if (nestedItem is PaymentOptionListItem.SectionDividerItem && nestedItem.itemId != 0L) {
                        break
                    }
                    removeItems.add(nestedItem)
                }
                // Only the first matching divider's section is removed. Later dividers with the
                // same id stay.
                break
            }
        }
        // removeAll drops only the very instances that were collected, so equal items elsewhere stay.
        removeAll { item -> removeItems.any { it === item } }
        return rootId.toLong()
    }

    /**
     * Adds at most one header row. A non-empty imageHeading wins and heading is then ignored;
     * otherwise a non-null heading, even "", gives a text header; with neither, nothing is added.
     * bottomRightText becomes the image header's subtitle but the text header's right text.
     */
    fun addTitle(
        items: ArrayList<PaymentOptionListItem>,
        eventId: Long,
        heading: String?,
        rightTextAction: String?,
        imageHeading: String?,
        bottomRightText: String? = null,
        isActive: Boolean? = null
    ) {
        if (imageHeading.isNullOrEmpty().not()) {
            items.add(
                PaymentOptionListItem.ImageHeaderItem(
                    ImageHeader(
                        id = eventId,
                        imageUrl = imageHeading,
                        rightIcon = rightTextAction,
                        subtitle = bottomRightText
                    )
                )
            )
        } else {
            heading?.let {
                items.add(
                    PaymentOptionListItem.TextHeaderItem(
                        TextHeader(
                            id = eventId,
                            title = it,
                            rightIcon = rightTextAction,
                            rightText = bottomRightText
                        )
                    )
                )
            }
        }
    }

    /**
     * Appends a divider whose id is eventId. createListItems passes the section index here, and
     * removeSection later matches that id.
     */
    fun addDivider(
        items: ArrayList<PaymentOptionListItem>,
        eventId: Long,
        dividerSize: DividerSize = DividerSize.THIN
    ) {
        items.add(PaymentOptionListItem.SectionDividerItem(PaymentDivider(eventId, dividerSize, false)))
    }

    // Builds the page's rows from the sections payload: per section a divider, its title, its
    // items and its "more" footer; the section's position is its id (insertOptions relies on it).
    fun createListItems(response: PaymentSectionsResponse): List<PaymentOptionListItem> {
        // A null sections list gives an empty list.
        val items = arrayListOf<PaymentOptionListItem>()
        response.sections?.forEachIndexed { index, section ->
            val sectionId = index.toLong()
            addDivider(items, sectionId)
            addTitle(items, sectionId, section.sectionTitle, null, section.sectionImage, section.sectionSubtitle)
            // A section's banner (e.g. an offer on bank transfers) stands under its title.
            section.banner?.let { items.add(PaymentOptionListItem.BannerItem(it)) }
            // A missing title becomes "" on every row of the section. A missing data list adds no
            // rows, but the footer still follows.
            addPaymentItems(items, section.data ?: emptyList(), section.sectionTitle ?: "")
            // The footer takes the same id as the section's divider and header.
            addFooter(items, sectionId, section.moreDataText)
        }
        return items
    }

    // Country data for the expandable rows that show a country flag (phone-number inputs);
    // other rows stay as they are.
    fun addLinkedDataToPendingOption(
        list: List<PaymentOptionListItem>,
        countryCode: String?,
        countryFlag: String?
    ): List<PaymentOptionListItem> = list.map {
        // copy leaves the original option unchanged. Only rows that show a country flag get new
        // wrappers, and both values are written as given, so a null replaces an earlier value.
        if (it is PaymentOptionListItem.ExpandedPaymentOptionItem && it.expandablePaymentOption.showCountryFlag) {
            PaymentOptionListItem.ExpandedPaymentOptionItem(
                it.expandablePaymentOption.copy(countryCode = countryCode, countryFlag = countryFlag)
            )
        } else it
    }

}
