package app.common

import com.lorvedex.fishes.app.R

object IntentLauncher {
    /**
     * The taxonomic ranks from the broadest to the narrowest: the rank key as the model's
     * mapping.json writes it, and the rank's display name.
     */
    fun taxonRanks(): List<Pair<String, Int>> = listOf(
        "KINGDOM" to R.string.fish_details_kingdom,
        "PHYLUM" to R.string.fish_details_phylum,
        "CLASS" to R.string.fish_details_class,
        "ORDER" to R.string.fish_details_order,
        "FAMILY" to R.string.fish_details_family,
        "GENUS" to R.string.fish_details_genus,
        "SPECIES" to R.string.fish_details_species
    )
}
