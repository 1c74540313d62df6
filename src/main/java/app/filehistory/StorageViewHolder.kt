package app.filehistory

import adapter.BaseViewHolder
import app.binding.DashBannerBinding

/** Holder of a storage detail row (storage_item). */
class StorageViewHolder(val viewBinding: DashBannerBinding) : BaseViewHolder(viewBinding.root)
