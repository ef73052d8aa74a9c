/*
 * Runs two view models against the local ApiServer that ApiServerRule starts for each test. It
 * checks that a success envelope, an error envelope and an unreachable server each end up in the
 * view model's result LiveData, and that a page whose load failed is asked for again. waitUntil
 * pumps the main looper, because network answers arrive on other threads.
 */
package com.bellelin.arch.http

import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.ui.MainViewModel
import com.bellelin.flash.ui.ai.AIDubberViewModel
import com.bellelin.flash.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The view models' requests against the API stand-in: the envelope's data, its error message, no server. */
@RunWith(RobolectricTestRunner::class)
class RequestTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun successErrorEnvelopeAndUnreachableServerReachTheirLambdas() {
        val model = MainViewModel()
        model.getDubberDetail(101)
        waitUntil { model.detailsResult.value != null }
        assertEquals("晓晴", model.detailsResult.value!!.data!!.nickname)

        model.getDubberDetail(999)
        // After the first call the value is already non-null, so this waits for data to turn null.
        waitUntil { model.detailsResult.value!!.data == null }
        assertFalse(model.detailsResult.value!!.isSuccess)
        assertEquals("配音师不存在", model.detailsResult.value!!.errMessage)

        api.server.stop()
        model.getDubberDetail(101)
        // isSuccess is already false from the error envelope, so the wait looks for a different
        // message instead.
        waitUntil { model.detailsResult.value!!.errMessage != "配音师不存在" }
        assertFalse(model.detailsResult.value!!.isSuccess)
        assertTrue(model.detailsResult.value!!.errMessage.isNotEmpty())
    }

    @Test
    fun aFailedPageIsAskedForAgain() {
        // With a page size of 2 the three dubbers split as 101 and 102 on page 1 and 103 on page
        // 2, the last page. The finally block clears the property so later tests don't see it.
        System.setProperty("api.pageSize", "2")
        try {
            val model = AIDubberViewModel()
            model.getDubbersList(true, 1)
            waitUntil { model.result.value != null }
            assertEquals(listOf(101, 102), model.result.value!!.listData.map { it.id })

            api.server.stop()
            model.getDubbersList(false, 1)
            waitUntil { !model.result.value!!.isSuccess }
            // The page counter did not move on after the failure, so the next call asks for page 2
            // again.
            assertEquals(2, model.mPage)

            // Reassigning api.server lets the rule's after() stop the restarted server.
            api.server = ApiServer.start(ApiServer.DEFAULT_PORT)
            model.getDubbersList(false, 1)
            waitUntil { model.result.value!!.isSuccess }
            assertEquals(listOf(103), model.result.value!!.listData.map { it.id })
            assertTrue(model.result.value!!.isEnd)
        } finally {
            System.clearProperty("api.pageSize")
        }
    }
}
