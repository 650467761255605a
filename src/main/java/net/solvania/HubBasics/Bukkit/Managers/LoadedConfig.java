/*
 * Holds the jump pad settings that HubBasicsLoader.LoadJumpPads copies from config.json; its
 * starting values match the loader's defaults, so reads before loading see the same settings as an
 * empty config.
 */
package net.solvania.HubBasics.Bukkit.Managers;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class LoadedConfig {

	//Jump Pads
	private Boolean JumpPadEnabled = false;
	private Integer JumpPadMultiplier = 3;
	private Material JumpPadMaterial = Material.SPONGE;
	private List<String> JumpPadWorlds = new ArrayList<>();
	
	public Boolean getJumpPadEnabled() {
		return JumpPadEnabled;
	}

	public void setJumpPadEnabled(Boolean JumpPadEnabled) {
		this.JumpPadEnabled = JumpPadEnabled;
	}

	public Integer getJumpPadMultiplier() {
		return JumpPadMultiplier;
	}

	public void setJumpPadMultiplier(Integer JumpPadMultiplier) {
		this.JumpPadMultiplier = JumpPadMultiplier;
	}

	public Material getJumpPadMaterial() {
		return JumpPadMaterial;
	}

	public void setJumpPadMaterial(Material JumpPadMaterial) {
		this.JumpPadMaterial = JumpPadMaterial;
	}

	/**
	 * Returns the stored list itself, so a caller's changes alter the setting.
	 */
	public List<String> getJumpPadWorlds() {
		return JumpPadWorlds;
	}

	/**
	 * Keeps the caller's list; LoadJumpPads passes a fresh one on each load.
	 */
	public void setJumpPadWorlds(List<String> JumpPadWorlds) {
		this.JumpPadWorlds = JumpPadWorlds;
	}

}
