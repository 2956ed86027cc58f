package app.edition.interaction

import app.edition.dashboard.home.toggle.SwitchListener
import app.edition.dashboard.home.transaction.TransactionSelectionListener
import app.edition.form.sheet.filler.EditionFormFillerSheetListener
import app.edition.home.items.EditionDashboardItemListener
import app.edition.ui.EditionGenericBannerView.GenericBannerListener
import app.edition.overlay.feed.list.EditionFeedListener
import app.edition.ui.EditionCardSnippetType1View
import app.edition.overlay.snippets.pill.WithdrawPillListener
import app.snippet.imagetext43.ImageTextInteraction
import app.ui.appearance.EditionAppearanceListener
import app.ui.bank.BankAccountListener
import app.ui.checkout.OrderCheckoutComm
import app.ui.content.ContentState
import app.ui.crtp.CrtpCommunicator
import app.ui.header.EditionRvSectionHeaderListener
import app.ui.location.EditionLocationSnippetListener
import app.ui.radiobutton.RadioButtonViewHolder
import app.ui.snippets.BaseEditionSnippetVH
import app.ui.snippets.EditionSnippetListener
import app.ui.snippets.interaction.Interaction
import app.ui.tippill.CellStateChangeListener
import imagetext.v2.V2ImageTextType30Interaction
import timeline.events.TimelineActionListener
import com.zomato.library.edition.misc.viewholders.EditionFeedSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetType25

/**
 * A single type that unifies the listener interfaces it extends.
 */
interface EditionCompositeListener : EditionRvSectionHeaderListener,
    BaseEditionSnippetVH.EditionDataResponseListener,
    SwitchListener,
    CellStateChangeListener,
    WithdrawPillListener,
    ImageTextInteraction,
    Interaction,
    RadioButtonViewHolder.Interaction,
    EditionFormFillerSheetListener,
    EditionSnippetListener,
    EditionFeedSnippetType1VH.SnippetType1Listener,
    ZV2ImageTextSnippetType25.V2ImageTextListener,
    EditionLocationSnippetListener,
    TransactionSelectionListener,
    EditionDashboardItemListener,
    EditionFeedListener,
    OrderCheckoutComm.Listener,
    TimelineActionListener,
    BankAccountListener,
    EditionCardSnippetType1View.CardSnippetType1Listener,
    GenericBannerListener,
    V2ImageTextType30Interaction,
    EditionAppearanceListener,
    ContentState,
    CrtpCommunicator
