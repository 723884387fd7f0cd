/*
 * The stored servers are read from the Room database on the IO dispatcher. Back on the main
 * thread, the automatic server is placed at the head of the list, the chosen server is shown in
 * the header and the list goes to the adapter. Pinging runs as a separate IO job tied to the view
 * lifecycle, and each new list cancels the previous ping job.
 */
package app.allowedapps

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ServersAdapter
import app.adapters.SetServersCoroutine
import app.strings.EncodedStrings
import app.vpn.support.AppPreferences
import base.ActivityBoundFragment
import databinding.ServersFragmentBinding
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.db.AppDB
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.hide
import ui.show

/**
 * The servers list: the automatic choice first, then the servers stored in the database, pinged in
 * the background. A tap chooses a server (ServerSelectHandler); the refresh control reloads them.
 */
class ServersFragment : ActivityBoundFragment<ServersFragmentBinding>() {

    /**
     * Lazy, so the adapter is built on first use once a context exists; being a fragment property,
     * it is kept across view recreation.
     */
    val serversAdapter: ServersAdapter by lazy { ServersAdapter(requireContext(), ServerSelectHandler(this)) }

    /**
     * Kept so that a reload can cancel the pinging still running for the previous list.
     */
    private var pingJob: Job? = null

    override fun titleRes(): Int = R.string.servers

    override fun createBinding(): ServersFragmentBinding =
        ServersFragmentBinding.inflate(requireActivity().layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the stored server once the list is shown, for ServerSelectHandler to compare with.
        if (arguments == null) arguments = Bundle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.serversList.layoutManager = LinearLayoutManager(requireContext())
        binding.serversList.adapter = serversAdapter
        binding.refresh.setOnClickListener { loadServers() }
        loadServers()
    }

    private fun loadServers() {
        binding.refresh.hide()
        binding.serversList.hide()
        binding.loadingServers.show()
        // Launched in the view's lifecycle scope, so a view destroyed mid-query never receives the
        // result.
        viewLifecycleOwner.lifecycleScope.launch {
            val servers = withContext(Dispatchers.IO) {
                AppDB.getInstance(requireContext()).serverDao().getAll()
            }
            showServers(servers)
        }
    }

    /** Shows [loaded] after the automatic choice (main thread), then pings them off the main thread. */
    fun showServers(loaded: List<Server>) {
        // Any automatic entry from the database is filtered out, so the fresh Server.auto()
        // appears once, at index 0; loaded [auto, A, B] gives [new auto, A, B].
        val servers = listOf(Server.auto()) + loaded.filter { !it.isAuto }
        val storedId = AppPreferences.preferences.getInt(AppPreferences.keyProtocol, -1)
        val stored = servers.find { it.id == storedId }
        stored?.let { requireArguments().putSerializable(EncodedStrings.decode(-131066280172750L), it) }
        // With no stored id (-1), or one no longer in the list, the header shows servers[0], the
        // automatic choice, and nothing is put into the arguments.
        showChosen(stored ?: servers[0])
        SetServersListJob(this, servers).invokeSuspend()
        pingJob?.cancel()
        // Runs on IO, off the main thread, and is cancelled together with the view's lifecycle.
        pingJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            SetServersCoroutine(servers, serversAdapter, context)
        }
    }

    private fun showChosen(server: Server) {
        binding.flag.setImageDrawable(getDrawable(R.drawable.flash_icon)?.let { server.getFlagDrawable(requireContext(), it) })
        binding.location.text = server.getLocationName(requireContext())
        binding.city.text = server.city
        binding.city.visibility = if (server.city.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
