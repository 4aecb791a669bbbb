/*
 * Shows a full-screen, swipeable photo gallery backed by a FullPhotoAdapter of photo groups, in
 * which each page is one group. onCreate reads the GalleryParameter and asks the presenter to load
 * the gallery, and the presenter answers through showSizes, which fills the adapter, selects a
 * page and sets the "N of total" toolbar title. Page changes keep currentIndex and selectedId in
 * step and ask the presenter to page in more. Dragging a photo fades the background and can close
 * the activity, while a single tap toggles the toolbar and bottom bar. Share, save, mark, forward
 * and delete all act on the group at the current page.
 */
package com.bririnix.android.view.gallery

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager

import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.bririnix.android.AnimatorEndListener
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.VersionChecker
import com.bririnix.android.data.Size
import com.bririnix.android.other.rx.CameraIntentHelper
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.showAlertDialog
import com.bririnix.android.photoview.DraggableListener
import com.bririnix.android.photoview.DraggablePhotoView
import com.bririnix.android.presenter.GalleryPresenter
import com.bririnix.android.view.actions.info.TaskInfoActivity
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.chat.FullPhotoAdapter
import com.bririnix.android.view.image.ImageLoader
import com.bririnix.android.view.select_chat.ForwardActivity
import com.bririnix.android.view.tools.image_loader.glide.BriefUrl

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlin.io.FileAlreadyExistsException

class GalleryFragment : AbstractBaseFragment2<GalleryView>(), GalleryView {

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    override lateinit var presenter: GalleryPresenter

    @BindView(R.id.iv_gallery_background)
    lateinit var background: View
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.ll_gallery_bottom_layout)
    lateinit var bottomLayout: View
    @BindView(R.id.iv_gallery_forward)
    lateinit var forwardButton: View

    private lateinit var unbinder: Unbinder
    private lateinit var adapter: FullPhotoAdapter

    private lateinit var galleryParameter: GalleryParameter

    private val disposables = CompositeDisposable()
    private var animator: ValueAnimator? = null
    private var totalCount: Int = 0
    private var currentIndex: Int = 0
    private var selectedId: Long = -1

    @BindDimen(R.dimen.gallery_draggable_view_offset_to_start_drag)
    @JvmField
    var minOffsetToDrag: Float = 0F
    @BindDimen(R.dimen.gallery_draggable_photo_view_offset_to_dismiss)
    @JvmField
    var offsetToDismiss: Float = 0F

    @OnClick(R.id.iv_gallery_delete, R.id.iv_gallery_forward)
    fun onClick(v: View) {
        // Forwarding uses the id of the first photo in the current group.
        when (v.id) {
            R.id.iv_gallery_delete -> showDeleteDialog()
            R.id.iv_gallery_forward -> {
                val itemId = adapter.getFirstPhotoId(currentIndex)
                forwardItem(itemId)
            }
        }
    }

    /**
     * Asks for confirmation, moves the pager off the current photo, and only then passes that
     * photo's id and the peer to presenter.assignPeer.
     */
    private fun showDeleteDialog() {
        // Without a peer nothing happens; onCreateView also hides the delete button in that case.
        if (galleryParameter.peerId == null) return
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.delete_messages)
        builder.setMessage(resources.getQuantityString(R.plurals.number_of_messages_to_be_deleted, 1))
        builder.setPositiveButton(R.string.delete) { _, _ ->
            val oldIndex = currentIndex
            if (adapter.count == 1) {
                // The only photo: it is deleted and the gallery closes.
                presenter.assignPeer(adapter.getFirstPhotoId(oldIndex), galleryParameter.peerId!!)
                requireActivity().finish()
                return@setPositiveButton
            }
            // Steps to a neighbour: the last page goes back and any other page goes forward. With
            // 5 pages, index 4 becomes 3 and index 2 becomes 3. Setting viewPager.currentItem then
            // fires onPageSelected, which also updates selectedId and the title.
            if (currentIndex == adapter.count - 1) {
                currentIndex--
            } else {
                currentIndex++
            }
            viewPager.currentItem = currentIndex
            presenter.assignPeer(adapter.getFirstPhotoId(oldIndex), galleryParameter.peerId!!)
        }
        builder.setNegativeButton(R.string.cancel) { _, _ -> }
        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.fragmentComponent().inject(this)
        // The fragment must be created through newInstance; if the argument is missing, `!!`
        // throws here.
        galleryParameter = arguments?.getParcelable<GalleryParameter>(KEY_PARAMETER)!!
        setHasOptionsMenu(true)

        // -1 means no photo was requested; showSizes later falls back to the only group or to the
        // first page.
        selectedId = galleryParameter.fileId?.toLong() ?: -1
        presenter.loadGallery(galleryParameter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gallery, container, false)
        unbinder = ButterKnife.bind(this, view)

        adapter = FullPhotoAdapter(activity as GalleryActivity, imageLoader)

        setupToolbar()
        setupViewPager()

        // Forwarding and deleting need a peer; `forwardItem` and the delete path use `peerId!!`,
        // which relies on this.
        CommonUtils.setVisible(forwardButton, galleryParameter.peerId != null)
        CommonUtils.setVisible(view.findViewById(R.id.iv_gallery_delete), galleryParameter.peerId != null)
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.gallery, menu)
        // The mark action is hidden whenever an album or an end time is set.
        if (galleryParameter.albumId != null || galleryParameter.endTime != null) {
            menu.findItem(R.id.menu_gallery_mark_action)?.isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_gallery_save_to_gallery -> {
                saveToGallery()
                return true
            }
            R.id.menu_gallery_share -> {
                // Share reads the pager's own current item rather than currentIndex.
                val firstPhoto = adapter.getFirstPhoto(viewPager.currentItem)
                if (firstPhoto != null) {
                    // Glide's downloadOnly future is wrapped in a Single on the io scheduler and
                    // yields the cached original file. That file is copied into the app's external
                    // Pictures folder with its extension replaced by .jpg: "photo.png" becomes
                    // "photo.jpg", and "cachefile" becomes "cachefile.jpg".
                    val disposable = Single.fromFuture(Glide.with(requireActivity()).load(BriefUrl.of(firstPhoto))
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL), Schedulers.io())
                            .flatMap {
                                val fileDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                val outputFile = File(fileDir, it.name.substringBeforeLast(".") + ".jpg")
                                try {
                                    it.copyTo(outputFile)
                                    Single.just(outputFile)
                                } catch (e: FileAlreadyExistsException) {
                                    Single.just(outputFile)
                                } catch (e: IOException) {
                                    Single.error<File>(e)
                                }
                            }.observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // From Nougat on, the file is exposed through FileProvider with
                                // the given authority; before that a plain file URI is used. The
                                // read-permission flag lets the chosen app open the URI.
                                val uri = if (VersionChecker.isAtLeastNougat()) {
                                    FileProvider.getUriForFile(requireActivity(), "com.bririnix.android.provider",
                                            it)
                                } else {
                                    Uri.fromFile(it)
                                }
                                val intent = ShareCompat.IntentBuilder.from(requireActivity())
                                        .setChooserTitle("Share images to..")
                                        .setStream(uri)
                                        .setType("image/jpeg")
                                        .createChooserIntent()
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                startActivity(intent)
                            }, {
                                Timber.e(it)
                                AlertDialog.Builder(requireActivity())
                                        .setTitle(R.string.app_name)
                                        .setMessage(R.string.download_first)
                                        .setPositiveButton(R.string.ok) { _, _ -> }
                                        .show()
                            })
                    // Keeping the subscription in disposables lets onDestroyView drop a share
                    // still in flight.
                    disposables += disposable
                    return true
                }
            }
            // When the current page has no photo, the code falls through to return false, as it
            // does for share.
            R.id.menu_gallery_mark_action -> {
                val firstPhoto = adapter.getFirstPhoto(viewPager.currentItem)
                if (firstPhoto != null) {
                    presenter.openEvent(firstPhoto)
                    return true
                }
            }
        }
        return false
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun setupViewPager() {
        // Taps toggle the chrome, and drags drive the background fade and dismissal.
        adapter.setDraggableViewListener2(object : DraggableListener {
            // Stops a show and a hide from overlapping; only the toolbar animation's end or cancel
            // callback clears it.
            private var animating = false

            override fun onSingleTap(view: DraggablePhotoView) {
                // Only a fully transparent toolbar counts as hidden, so a tap during a fade-in
                // hides the chrome again.
                if (toolbar.alpha == 0f) {
                    showChrome()
                } else {
                    hideChrome()
                }
            }

            override fun onDragEnd(view: DraggablePhotoView, offset: Float) {
                // Dragging up or down counts the same; beyond offsetToDismiss the activity closes,
                // otherwise the photo springs back.
                if (Math.abs(offset) > offsetToDismiss) {
                    requireActivity().finish()
                } else {
                    view.restorePosition()
                }
            }

            override fun onDrag(view: DraggablePhotoView, offset: Float) {
                val absOffset = Math.abs(offset)
                // Small movements below minOffsetToDrag keep the background opaque and leave the
                // chrome alone.
                if (absOffset < minOffsetToDrag) {
                    background.alpha = 1f
                    return
                }
                hideChrome()
                // Alpha falls linearly from 1 at minOffsetToDrag to 0 at offsetToDismiss. With min
                // 20, dismiss 220 and offset 120, the result is (220-120)/(220-20) = 0.5; offsets
                // past dismiss are clamped to 0.
                val alpha = ((offsetToDismiss - absOffset) / (offsetToDismiss - minOffsetToDrag)).coerceIn(0f, 1f)
                background.alpha = alpha
            }

            // The toolbar fades out and becomes INVISIBLE when the fade ends. The bottom layout
            // only fades to alpha 0 without changing visibility, so the forward button is made
            // unclickable explicitly.
            private fun hideChrome() {
                if (animating) {
                    return
                }
                animating = true
                toolbar.animate().alpha(0f).setListener(object : AnimatorEndListener {
                    override fun onAnimationCancel(animator: Animator) {
                        animating = false
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // The end callback can arrive when the toolbar property is not
                        // initialized; the check avoids touching it then.
                        if (this@GalleryFragment::toolbar.isInitialized) {
                            toolbar.visibility = View.INVISIBLE
                        }
                        animating = false
                    }
                }).start()
                bottomLayout.animate().alpha(0f).start()
                forwardButton.isClickable = false
            }

            private fun showChrome() {
                if (animating) {
                    return
                }
                animating = true
                // The toolbar is made visible before the fade-in so the animation can be seen.
                toolbar.visibility = View.VISIBLE
                toolbar.animate().alpha(1f).setListener(object : AnimatorEndListener {
                    override fun onAnimationCancel(animator: Animator) {
                        animating = false
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        animating = false
                    }
                }).start()
                // The bottom bar returns to 0.8, not fully opaque.
                bottomLayout.animate().alpha(0.8f).start()
                forwardButton.isClickable = true
            }
        })
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The title counts as if the loaded groups are the last ones of totalCount. With total
            // 50, 20 loaded and index 4, it reads 50-20+4+1 = "35 of 50".
            override fun onPageSelected(position: Int) {
                currentIndex = position
                selectedId = adapter.getFirstPhotoId(currentIndex)
                // A totalCount of 0 leaves the title unchanged.
                if (totalCount != 0) {
                    toolbar.title = "${totalCount - adapter.getPhotoGroups().size + currentIndex + 1} of " + "$totalCount"
                }
                // Runs on every page change so the presenter can fetch more groups near the edge
                // of what is loaded.
                presenter.loadMoreIfNeeded(position)
            }

        })
    }

    override fun onDestroyView() {
        // Releases the pending share, detaches the fragment's references from the adapter and
        // cancels animation before the views are unbound.
        disposables.clear()
        adapter.setGalleryActivity(null)
        adapter.setDraggableViewListener2(null)
        animator?.cancel()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun showSizes(sizesList: List<List<Size>>, totalCount: Int) {
        adapter.setPhotoGroups(sizesList)

        // With no requested photo and exactly one group, that group becomes the selection.
        if (selectedId == -1L && sizesList.size == 1) {
            selectedId = sizesList.first().first().id
        }
        // indexOfFirst returns -1 when selectedId is not among the groups; coercing it gives page
        // 0.
        currentIndex = sizesList
                .indexOfFirst { it.first().id == selectedId }
                .coerceAtLeast(0)
        // The jump is not animated. loadMoreIfNeeded is called here directly rather than relying
        // on the page listener.
        viewPager.setCurrentItem(currentIndex, false)
        presenter.loadMoreIfNeeded(currentIndex)

        adapter.setCurrentPosition(currentIndex)
        // Stored for onPageSelected, which recomputes the title with the same formula.
        this.totalCount = totalCount
        if (this.totalCount != 0) {
            toolbar.title = "${this.totalCount - sizesList.size + currentIndex + 1} of ${this.totalCount}"
        }
    }

    override fun showPeer(taskIdPair: Pair<String, Long>) {
        val intent = TaskInfoActivity.createIntent(requireActivity(), taskIdPair, true)
        startActivity(intent)
    }

    private fun forwardItem(itemId: Long) {
        // When formatTimestamp returns null, nothing is forwarded.
        presenter.formatTimestamp(itemId)?.let { t ->
            ContextCompat.startActivity(requireActivity(),
                    ForwardActivity.createIntent(requireActivity(), galleryParameter.peerId!!, listOf(t)), null)
        }
    }

    /**
     * The save runs through the showAlertDialog extension; if the adapter has no bitmap for the
     * current page, nothing is written.
     */
    private fun saveToGallery() = requireActivity().showAlertDialog {
        adapter.getBitmapAt(viewPager.currentItem)?.let { bitmap ->
            writeBitmapToFile(bitmap)
        }
    }

    private fun writeBitmapToFile(bitmap: Bitmap) {
        // createImageFile may return null, in which case nothing is written, scanned or announced.
        val output = CameraIntentHelper.createImageFile()
        output?.let { file ->
            FileOutputStream(file).use { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) }
        }
        output?.let { file ->
            CameraIntentHelper.scanMediaFile(requireActivity(), Uri.fromFile(file))
            Toast.makeText(context, R.string.image_saved, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {

        private const val KEY_PARAMETER = "KEY_PARAMETER"

        /**
         * Stores the parameter under KEY_PARAMETER, which onCreate requires.
         */
        fun newInstance(galleryParameter: GalleryParameter): GalleryFragment {
            val fragment = GalleryFragment()
            val args = Bundle()
            args.putParcelable(KEY_PARAMETER, galleryParameter)
            fragment.arguments = args
            return fragment
        }
    }
}
